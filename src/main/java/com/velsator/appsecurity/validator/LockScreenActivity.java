/*
 * Shows a PIN lock screen for the app whose package name arrives as the first entry of a
 * string-array extra, with that app's label and icon. Keypad access is allowed unless quick access
 * is limited; in that case the keypad is shown only when the request is for this app's own
 * package. Digits collect in a StringBuilder mirrored into a masked field, and verify compares
 * them with the stored password. When fingerprint is enabled, a Samsung Pass match also unlocks.
 * Success sets the static AppBlockerThread.VALIDATED_RESULT and finishes, while onResume and
 * onPause start and cancel fingerprint identification.
 */
package com.velsator.appsecurity.validator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sdk.pass.SpassFingerprint;
import com.velsator.appsecurity.MainActivity;
import com.velsator.appsecurity.R;
import com.velsator.appsecurity.ads.AdsBanner;
import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.FingerPrintController;
import com.velsator.appsecurity.receiver.AppBlockerThread;

public class LockScreenActivity extends Activity implements View.OnClickListener {

    private SpassFingerprint fingerVerifier;
    private SpassFingerprint.IdentifyListener fingerListener;
    private Button[] mKeypad;
    private Button clear, verify;
    /**
     * Digits entered so far; a fresh builder replaces it on clear and after each verify, and it
     * stays null when the keypad is disabled.
     */
    private StringBuilder inputPassword;
    private EditText tvPassword;
    private View.OnClickListener inputKeyListener;
    /**
     * Set once in onCreate; it decides whether the keypad is built and whether onResume may start
     * fingerprint identification.
     */
    private boolean mIsEnableAccess;
    private SecurityInfo mSecurityInfo;
    private TextView validatedAppName;
    private ImageView validatedAppIcon;
    private AdsBanner mAdsBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lockscreen);
        mSecurityInfo = SecurityInfo.getInstance(this);

        // 1. Check integrity by receiving validated app info
        String[] validatedAppInfos = getIntent().getStringArrayExtra("com.velsator.appsecurity.intent.action.INTENT_KEY_VALIDATED_APP_KEYS");
        // The label and icon are filled only when the extra holds at least one entry; a failed
        // lookup, such as an unknown package, is printed and leaves the views as the layout
        // defines them.
        if (validatedAppInfos != null && validatedAppInfos.length > 0) {
            validatedAppName = (TextView) findViewById(R.id.validatedAppName);
            validatedAppIcon = (ImageView) findViewById(R.id.validatedAppIcon);
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(validatedAppInfos[0], 0);
                validatedAppName.setText(appInfo.loadLabel(pm));
                validatedAppIcon.setImageDrawable(pm.getApplicationIcon(validatedAppInfos[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 2. check if limit access is activated...
        mIsEnableAccess = (!mSecurityInfo.isLimitQuickAccess() ||
                (validatedAppInfos != null && validatedAppInfos.length > 0 &&
                validatedAppInfos[0].equals(SecurityInfo.SECURITY_APP_PACKAGE_NAME)));
        // load keypad
        loadKeypad(mIsEnableAccess);
        // auto scroll view to bottom
        final ScrollView scView = (ScrollView) findViewById(R.id.contextScrollview);
        // Posting defers the scroll until after layout, so fullScroll works with the measured
        // content height instead of an unmeasured view.
        scView.post(new Runnable() {
            @Override
            public void run() {
                scView.fullScroll(View.FOCUS_DOWN);
            }
        });

        // load Ads
        mAdsBanner = new AdsBanner(this);
        // The banner's ad view is destroyed in onDestroy.
        mAdsBanner.initialize((ViewGroup) findViewById(R.id.lockScreenAdsBannerWrapper));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 3. if everything is normal --> enable fingerVerifier!!!
        if (mIsEnableAccess && fingerVerifier != null && fingerListener != null) {
            // Both fingerprint fields are set only when access is enabled and fingerprint is
            // switched on, so identification starts on resume only in that case; onPause cancels
            // it.
            startFingerIdentify();
        }
    }

    /**
     * When enableAccess is false, the keypad is hidden and no listeners are attached.
     * inputPassword, tvPassword and the fingerprint fields then stay null.
     */
    private void loadKeypad(boolean enableAccess) {

        if (enableAccess){
            inputPassword = new StringBuilder();
            // One shared listener appends the pressed button's text, so each digit key's label is
            // what gets added to the password.
            inputKeyListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputPassword.append(((Button) v).getText());
                    tvPassword.setText(inputPassword);
                }
            };
            // Each index matches the digit on its key, zero through nine.
            mKeypad = new Button[10];
            mKeypad[0] = (Button) findViewById(R.id.zero);
            mKeypad[1] = (Button) findViewById(R.id.one);
            mKeypad[2] = (Button) findViewById(R.id.two);
            mKeypad[3] = (Button) findViewById(R.id.three);
            mKeypad[4] = (Button) findViewById(R.id.four);
            mKeypad[5] = (Button) findViewById(R.id.five);
            mKeypad[6] = (Button) findViewById(R.id.six);
            mKeypad[7] = (Button) findViewById(R.id.seven);
            mKeypad[8] = (Button) findViewById(R.id.eight);
            mKeypad[9] = (Button) findViewById(R.id.nine);
            for (int i = 0; i < mKeypad.length; i++) {
                mKeypad[i].setOnClickListener(inputKeyListener);
            }
            clear = (Button) findViewById(R.id.clear);
            verify = (Button) findViewById(R.id.verify);
            tvPassword = (EditText) findViewById(R.id.password);
            // TYPE_NULL keeps the soft keyboard from opening, so digits come only from the
            // on-screen keypad; the transformation masks them.
            tvPassword.setInputType(InputType.TYPE_NULL);
            tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The input type and masking are applied again around each forwarded touch, so the
            // field stays keyboard-less and masked.
            tvPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    tvPassword.setInputType(InputType.TYPE_NULL);
                    tvPassword.onTouchEvent(event);
                    tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    // the event was already forwarded manually, so consume it here
                    return true;
                }
            });

            clear.setOnClickListener(this);
            verify.setOnClickListener(this);

            // check if fingerprint authentication is enable
            if (mSecurityInfo.isFingerPrintEnabled()) {
                // Only the identifier and listener are built here; identification itself begins in
                // onResume.
                attachFingerPrintIdentifier();
            }
        }
        else{
            View keypadTable = findViewById(R.id.keypadTable);
            keypadTable.setVisibility(View.GONE);
        }
    }

    /**
     * Gets a SpassFingerprint from FingerPrintController and builds a listener that unlocks only
     * on STATUS_AUTHENTIFICATION_SUCCESS; any other status is ignored and the keypad stays usable.
     */
    private void attachFingerPrintIdentifier() {

        // attach fingerVerifier identifier
        fingerVerifier = FingerPrintController.getIdentifier(this);
        fingerListener = new SpassFingerprint.IdentifyListener() {
            @Override
            public void onFinished(int eventStatus) {
                if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                    test_passed();
                }
            }

            @Override
            public void onReady() {

            }

            @Override
            public void onStarted() {

            }
        };
    }

    /**
     * Any exception thrown while opening the fingerprint dialog is caught and shown as a short
     * toast, so the activity keeps running with the keypad.
     */
    private void startFingerIdentify() {

        try {
            fingerVerifier.startIdentifyWithDialog(this, fingerListener, false);
        }
        catch(Exception e)
        {
            Toast.makeText(this, "Two much wrong try, try after 30s!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared success path for the password and fingerprint checks.
     */
    private void test_passed() {
        // validate success -> return true & finish activity
        AppBlockerThread.VALIDATED_RESULT = true;
        // The flag is set before any navigation, so it is already true even if starting
        // MainActivity fails; for any other package the activity only finishes.
        if (SecurityInfo.SECURITY_APP_PACKAGE_NAME.equals(AppBlockerThread.VALIDATED_PACKAGE_NAME)) {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                this.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, SecurityInfo.SECURITY_APP_PACKAGE_NAME + "." +
                        SecurityInfo.SECURITY_APP_ACTIVITY_NAME, Toast.LENGTH_SHORT).show();
            }
        }
        this.finish();
    }

    /**
     * Plain string equality with the stored password; for example, typing 1, 2, 3, 4 builds
     * "1234", which passes only if getPassword returns "1234".
     */
    public void verifyPassword(String pass) {
        if (pass.equals(mSecurityInfo.getPassword())) {
            test_passed();
        } else {
            Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back launches the home screen and finishes, so leaving this way goes to the launcher rather
     * than to the app being guarded.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only clear and verify use this listener; the digit keys use inputKeyListener.
        switch (v.getId()) {
            case R.id.clear:
                inputPassword = new StringBuilder();
                this.tvPassword.setText("");
                break;
            case R.id.verify:
                verifyPassword(inputPassword.toString());
                // Input is reset after each attempt, right or wrong, so a failed entry has to be
                // typed again from the start.
                inputPassword = new StringBuilder();
                this.tvPassword.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running identification once the activity leaves the foreground; an exception
        // from cancel is only printed.
        try {
            if (fingerVerifier != null) {
                fingerVerifier.cancelIdentify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view created in onCreate.
        if (mAdsBanner != null) {
            mAdsBanner.getAdview().destroy();
        }

        super.onDestroy();
    }
}
