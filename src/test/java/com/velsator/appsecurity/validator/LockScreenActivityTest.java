/*
 * Tests LockScreenActivity as opened with a package and activity pair. It checks the app name,
 * icon and banner shown, that the right PIN finishes the screen and sets
 * AppBlockerThread.VALIDATED_RESULT, and that a wrong PIN shows a toast and clear empties the
 * entry. Further cases cover unlocking this app, the quick_access keypad rule, the back key and a
 * fingerprint unlock.
 */
package com.velsator.appsecurity.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.velsator.appsecurity.AppTestCase;
import com.velsator.appsecurity.MainActivity;
import com.velsator.appsecurity.R;
import com.velsator.appsecurity.receiver.AppBlockerThread;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LockScreenActivityTest extends AppTestCase {

	/**
	 * Each lock screen is built through setup(), so it is created, started, resumed and visible,
	 * with ".MainActivity" as the activity of the locked package.
	 */
	private LockScreenActivity lock(String packageName) {
		Intent intent = new Intent(app, LockScreenActivity.class).putExtra(AppBlockerThread.INTENT_KEY_VALIDATED_APP_KEYS,
				new String[]{packageName, ".MainActivity"});
		return Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheLockedAppAndTheBannerAndUnlocksOnTheRightPin() {
		Drawable icon = installApp("com.example.camera", "Camera");
		security().setPassword("1234");
		LockScreenActivity lockScreen = lock("com.example.camera");
		assertEquals("Camera", ((TextView) lockScreen.findViewById(R.id.validatedAppName)).getText().toString());
		// assertSame checks that the icon view holds the very drawable returned by installApp.
		assertSame(icon, ((ImageView) lockScreen.findViewById(R.id.validatedAppIcon)).getDrawable());
		// The banner wrapper's first child is the ad view, added when the screen is built.
		assertTrue(((ViewGroup) lockScreen.findViewById(R.id.lockScreenAdsBannerWrapper)).getChildAt(0) instanceof AdView);

		enterPin(lockScreen, "1234");
		assertTrue(lockScreen.isFinishing());
		// The right PIN sets the flag that AppBlockerThread reads when the app comes back to the
		// front.
		assertTrue(AppBlockerThread.VALIDATED_RESULT);
	}

	@Test
	public void aWrongPinIsRefusedAndClearEmptiesTheEntry() {
		security().setPassword("1234");
		LockScreenActivity lockScreen = lock("com.example.camera");
		enterPin(lockScreen, "1243");
		assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
		assertFalse(lockScreen.isFinishing());

		// Pressing 1 and then clear, then entering 234: had clear not emptied the entry, it would
		// read 1234 and finish the screen.
		lockScreen.findViewById(R.id.one).performClick();
		lockScreen.findViewById(R.id.clear).performClick();
		enterPin(lockScreen, "234");
		assertFalse(lockScreen.isFinishing());
	}

	@Test
	public void unlockingThisAppOpensTheMainScreen() {
		security().setPassword("1234");
		// With this app's package marked as validated, the right PIN opens MainActivity.
		AppBlockerThread.VALIDATED_PACKAGE_NAME = "com.velsator.appsecurity";
		enterPin(lock("com.velsator.appsecurity"), "1234");
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void limitQuickAccessHidesTheKeypadExceptForThisApp() {
		// With quick_access on, the keypad is hidden for other apps, but this app's own lock
		// screen keeps it.
		setPreference("quick_access", true);
		assertEquals(View.GONE, lock("com.example.camera").findViewById(R.id.keypadTable).getVisibility());
		assertEquals(View.VISIBLE, lock("com.velsator.appsecurity").findViewById(R.id.keypadTable).getVisibility());
	}

	@Test
	public void backGoesHome() {
		LockScreenActivity lockScreen = lock("com.example.camera");
		lockScreen.onBackPressed();
		// Back starts an intent with the home category and finishes the lock screen.
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void aFingerOnTheSensorUnlocksWhenFingerprintIsOn() {
		setPreference("fingerprint_enable", true);
		// The lock screen is built first because putFinger only reaches an identification that has
		// already started.
		LockScreenActivity lockScreen = lock("com.example.camera");
		SpassFingerprint.putFinger(SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS);
		assertTrue(lockScreen.isFinishing());
	}
}
