/*
 * Opens the settings screen and taps preferences by key, then checks what the changes do to device
 * admin, the tracker setting and which apps get locked.
 */
package com.velsator.appsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;

import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.receiver.AppBlockerThread;
import com.velsator.appsecurity.validator.LockScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

@SuppressWarnings("deprecation")
public class SettingsTest extends AppTestCase {

	/**
	 * Built on the first tap and reused, so later taps act on the same screen.
	 */
	private AppLockerPreferenceActivity settings;

	/** The user taps the preference with this key. */
	private void tap(String key) {
		if (settings == null) {
			settings = Robolectric.buildActivity(AppLockerPreferenceActivity.class).setup().get();
		}
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Position i in the list is taken to be the i-th top-level preference of the screen.
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			if (key.equals(screen.getPreference(i).getKey())) {
				shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(i);
			}
		}
		idle();
	}

	@Test
	public void switchingSecurityOffReleasesDeviceAdmin() {
		// Admin is granted first so that releasing it can be observed.
		grantDeviceAdmin();
		assertTrue(SecurityInfo.isAdminActive(app));
		tap("security_enabled");
		assertFalse(security().isTrackerServiceEnabled());
		assertFalse(SecurityInfo.isAdminActive(app));
	}

	@Test
	public void theSwitchesChangeWhatIsLocked() {
		installApp("com.example.mail", "Mail");
		// With default settings the mail app is not locked, so no lock screen is started.
		new AppBlockerThread(app, "com.example.mail", ".MainActivity").run();
		assertNull(shadowOf(app).getNextStartedActivity());

		tap("reverse_security");
		tap("quick_access");
		// After both taps the same unlocked app now brings up the lock screen.
		new AppBlockerThread(app, "com.example.mail", ".MainActivity").run();
		assertEquals(LockScreenActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
		// The lock screen is built from the started intent to check its keypad under these
		// settings.
		LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(View.GONE, lockScreen.findViewById(R.id.keypadTable).getVisibility());
	}
}
