/*
 * Runs the first-use setup screen: the user types a password twice on an on-screen digit keypad,
 * and a match stores it through SecurityInfo and shows a start button that enables security. Each
 * time the screen shows, onResume picks the state from the stored password and the static tracker
 * status on WakingAppTrackerReceiver. When a password exists and the tracker service is enabled
 * but not running, the screen switches to a waiting layout. A worker thread then polls the status
 * while a Handler updates a countdown on the main thread and finally closes the screen. onCreate's
 * loadKeypad call must come before onResume, since test_passed and the click handlers use the
 * views and buffer it sets.
 */
package com.velsator.appsecurity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;

public class WizardSetUpActivity extends Activity implements View.OnClickListener{
	private EditText tvPassword;
	/**
	 * Digits typed so far. It is replaced by a new builder on clear, after each verify press and
	 * whenever the keypad is wired up.
	 */
	private StringBuilder inputPassword;
	private View.OnClickListener inputKeyListener;
	private Button clear;
	private Button verify;
	/**
	 * False while the first entry is awaited, true while the repeat entry is awaited.
	 */
	private boolean confirmPassword;
	/**
	 * Holds the first entry during confirmation, or the stored password when onResume skips entry.
	 * test_passed writes this value through setPassword.
	 */
	private String comparePassword;
	private SecurityInfo mSecurityInfo;
	private TextView validatedAppMessage;
	private TextView validatedAppdescription;
	private ImageView validatedAppIcon;
	private ImageView startButton;
	private LinearLayout contextWrapper;
	/**
	 * Message codes shared by the worker thread and WaitingForServiceHandler.
	 */
	private static final int HANDLE_STATUS_WAIT = 0;
	private static final int HANDLE_STATUS_FINISH = 1;
	private WaitingForServiceHandler mWaitingForServiceHandler;
	private Button [] mKeypad;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen);
		mSecurityInfo = SecurityInfo.getInstance(this);
		contextWrapper = (LinearLayout)findViewById(R.id.contentWrapper);
		validatedAppMessage = (TextView) findViewById(R.id.validatedAppName);
		validatedAppdescription= (TextView) findViewById(R.id.lockMessage);
		validatedAppIcon =  (ImageView) findViewById(R.id.validatedAppIcon);
		validatedAppMessage.setText(getString(R.string.firstuse_setpassword_message));
		validatedAppdescription.setText(getString(R.string.firstuse_setpassword_desc_message));
		validatedAppIcon.setImageResource(R.drawable.img_actionbar_logo);
		loadKeypad(true);	
		//scroll down the scrollview
		final ScrollView scView = (ScrollView) findViewById(R.id.contextScrollview);
		// Posted so the scroll runs after the views have been laid out, when the scroll view knows
		// its content height.
		scView.post(new Runnable() { 
			public void run() { 
				scView.fullScroll(ScrollView.FOCUS_DOWN); 
			} 
		});
	}
	
	/**
	 * With enableAccess true, creates the buffer and wires the ten digit buttons, clear and verify
	 * to their listeners. With false, it only hides the keypad table. In both cases it then finds
	 * or creates the start button and leaves it hidden.
	 */
	private void loadKeypad(boolean enableAccess) {
		if(enableAccess){
			inputPassword = new StringBuilder();
			inputKeyListener = new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	// Appends the pressed button's own text, so the password is the buttons'
		        	// labels in press order.
		        	inputPassword.append(((Button)v).getText());
		        	tvPassword.setText(inputPassword);
		        }
		    };
			// Slot i holds the button found by the id named for digit i, and every slot gets the
			// same listener.
			mKeypad =  new Button [10];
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
	    	for(int i=0;i<mKeypad.length;i++){
	    		mKeypad[i].setOnClickListener(inputKeyListener);
	    	}
	    	clear = (Button) findViewById(R.id.clear);
	    	verify = (Button) findViewById(R.id.verify);
	    	tvPassword = (EditText) findViewById(R.id.password);
	    	// TYPE_NULL keeps the soft keyboard from opening, so input comes only from the keypad
	    	// buttons.
	    	tvPassword.setInputType(InputType.TYPE_NULL);
	    	tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    	//disable default edittext
	    	tvPassword.setOnTouchListener(new View.OnTouchListener() {
	    	    @Override
	    	    public boolean onTouch(View v, MotionEvent event) {
	    	        // Input type and masking are reset on every touch before the event is passed
	    	        // on, and returning true consumes it.
	    	        tvPassword.setInputType(InputType.TYPE_NULL);
	    	        tvPassword.onTouchEvent(event);     
	    	        tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    	        return true;
	    	    }
	    	});
	    	clear.setOnClickListener(this);
	    	verify.setOnClickListener(this);
		}else{
			findViewById(R.id.keypadTable).setVisibility(View.GONE);
		}
		
    	//check the start button
       	startButton = (ImageView) findViewById(R.id.button_start_service);
    	// Looking the button up first means the second call, from test_passed, reuses the button
    	// added by the first call instead of adding another.
    	if(startButton == null){
    		startButton = new ImageView(this);
    		startButton.setId(R.id.button_start_service);
    		startButton.setImageResource(R.drawable.img_lockscreen_startbutton_bg);
    		startButton.setLayoutParams(new ViewGroup.LayoutParams(200,200));
    		startButton.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			startButton.setVisibility(View.GONE);
        			SecurityInfo.enableSecurity(WizardSetUpActivity.this);
        		}
        	});
    		contextWrapper.addView(startButton);
    	}
    	// Hidden in both modes; only test_passed makes it visible.
    	startButton.setVisibility(View.GONE);
	}
	@Override
	protected void onResume() {
		Log.d("Activity", "------spro:WizardSetUpActivity:onResume---");
		super.onResume();
		// An empty stored password starts the two-step entry. A stored password with the tracker
		// not running either waits for the service or skips straight to the start button.
		// A running tracker closes the wizard.
		if("".equals(mSecurityInfo.getPassword())){
			comparePassword="";
			confirmPassword = false; 
		}else if(WakingAppTrackerReceiver.TRACKER_STATUS != AppTrackerAction.STATUS_RUNNING) {
			if(mSecurityInfo.isTrackerServiceEnabled()){
				Log.d("Activity", "------spro:WizardSetUpActivity:onResume:TRACKER_SERVICE_ENABLE---"+mSecurityInfo.isTrackerServiceEnabled());
				// The status is checked again after the enable request, because it may already
				// read running, in which case the wizard just finishes.
				SecurityInfo.enableSecurity(this);
				if(WakingAppTrackerReceiver.TRACKER_STATUS != AppTrackerAction.STATUS_RUNNING){
					setContentView(R.layout.waiting_for_checking_service);
					// The handler is created on the main thread, so its messages update views there. The
					// countdown view is looked up once, in its constructor, after the waiting layout is set.
					mWaitingForServiceHandler = new WaitingForServiceHandler(this);
					Thread worker = new Thread(){
					    @Override
						public void run() {
					    	// Polls the tracker status up to 10 times, 100 ms apart, so the wait
					    	// lasts about one second. FINISH is sent whether or not the status
					    	// reached RUNNING.
					    	int count = 10;
					    	while(count > 0){
					    		if(WakingAppTrackerReceiver.TRACKER_STATUS != AppTrackerAction.STATUS_RUNNING){
					    			Message msg =  new Message();
					    			msg.what = HANDLE_STATUS_WAIT;
					    			msg.arg1 = count;
					    			// arg1 carries the remaining count, 10 down to 1, which the
					    			// handler shows as countdown text.
					    			mWaitingForServiceHandler.sendMessage(msg);
					    			try {
										Thread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
					    			count--;
					    		}else{
					    			break; 
					    		}
					    	}
					    	mWaitingForServiceHandler.sendEmptyMessage(HANDLE_STATUS_FINISH);
					    }
					};
					worker.start();
				}else{
					finish();
				}
			}else{
				// A password is stored but the tracker service is disabled. The stored value goes
				// to test_passed, which writes it back and shows the start button without
				// re-entry.
				comparePassword = mSecurityInfo.getPassword();
				test_passed();
			}
		}else{
			Log.d("Activity", "------spro:WizardSetUpActivity:WakingAppTrackerReceiver.TRACKER_STATUS--"+WakingAppTrackerReceiver.TRACKER_STATUS);
			finish();
		}
	}
	
	/**
	 * Saves comparePassword, hides the keypad, and shows the ready message and the start button.
	 */
	private void test_passed(){
		mSecurityInfo.setPassword(comparePassword);
		loadKeypad(false);
		validatedAppMessage.setText(getString(R.string.app_name)+" ready!");
		validatedAppdescription.setText("Activate your security now!");
		startButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Compares the repeat entry with the first. For example, a first entry of 1234 and a repeat of
	 * 1243 shows a toast and resets to the first step, so both entries must be typed again.
	 */
	public void verifyPassword(String pass){
		if(pass.equals(comparePassword)){
			test_passed();
		}else{
			Toast.makeText(this, "Password not match",Toast.LENGTH_SHORT ).show();
			validatedAppdescription.setText(getString(R.string.firstuse_setpassword_desc_message));
			confirmPassword = false;
			comparePassword="";
		}
	}
	
	/**
	 * Ignores the back key, so this screen cannot be left that way.
	 */
	@Override
	public void onBackPressed() {
	    return;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear:{
				// Clear drops the buffer and the shown text but keeps the current step and any
				// first entry.
				inputPassword = new StringBuilder();
				tvPassword.setText("");
				break;
			}
			case R.id.verify:{
				// The first verify press stores the entry, unless it is empty, and the second press
				// compares against it. A mismatch resets to the first step.
				if(confirmPassword){
					verifyPassword(inputPassword.toString());
				}else if(inputPassword.length() > 0){
					comparePassword = inputPassword.toString();
					validatedAppdescription.setText(R.string.firstuse_setpasswordreinput_desc_message);
					confirmPassword= true;
				}
				// Every verify press empties the buffer, including an empty first press that
				// leaves the step unchanged.
				inputPassword = new StringBuilder();
				tvPassword.setText("");
				break;
			}
		}
	}
	/**
	 * A static nested class, so it refers to the activity only through its field.
	 */
	private static class WaitingForServiceHandler extends Handler{
		private Activity mActivity;
		private TextView countDownText;
		public WaitingForServiceHandler(Activity activity) {
			mActivity = activity;
			countDownText = (TextView)mActivity.findViewById(R.id.textViewCountDown);
		}
		@Override
	    public void handleMessage(Message msg) {
			if(msg.what == HANDLE_STATUS_WAIT){
				Log.d("Handler", "------WizardSetUpActivity: waiting for starting service---");
				// A layout without the countdown view is tolerated.
				if(countDownText != null){
					countDownText.setText(msg.arg1+"");
				}
			}else{
				// Any message other than WAIT, in practice FINISH, closes the activity.
				mActivity.finish();
			}
		}
	}
}
