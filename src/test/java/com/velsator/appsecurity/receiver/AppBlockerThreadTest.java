/*
 * Tests which foreground package and activity make AppBlockerThread open the lock screen, by
 * running the thread body on the test thread and checking whether any activity was started. The
 * cases cover the per-app locked flag against the reverse_security preference, this app's own ads
 * and lock screen activities, and the one-shot VALIDATED_RESULT flag.
 */
package com.velsator.appsecurity.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velsator.appsecurity.AppTestCase;
import com.velsator.appsecurity.common.SecurityInfo;

import org.junit.Test;

public class AppBlockerThreadTest extends AppTestCase {

	/** Whether this app coming to the front opens the lock screen. */
	private boolean locks(String packageName, String activityName) {
		// run() is called directly and no thread is started, so any lock screen start is recorded
		// before the check below.
		new AppBlockerThread(app, packageName, activityName).run();
		// getNextStartedActivity removes the intent it returns, so each call sees only what this
		// run started.
		return shadowOf(app).getNextStartedActivity() != null;
	}

	@Test
	public void lockedXorReverseSecurityDecides() {
		security().setApplocked("com.example.camera", true);
		assertTrue(locks("com.example.camera", ".MainActivity"));
		assertFalse(locks("com.example.mail", ".MainActivity"));
		setPreference("reverse_security", true);
		assertFalse(locks("com.example.camera", ".OtherActivity"));
		assertTrue(locks("com.example.mail", ".MainActivity"));
	}

	@Test
	public void theAdsActivityAndAWaitingLockScreenPassButThisAppIsLockedOtherwise() {
		setPreference("reverse_security", true);
		// Reverse mode would lock this app, yet the ads activity still passes.
		assertFalse(locks("com.velsator.appsecurity", "com.google.android.gms.ads.AdActivity"));
		// A waiting lock screen passes once and clears the flag, and the next activity of this app
		// is locked and sets it again.
		SecurityInfo.VALIDATOR_WAITING = true;
		assertFalse(locks("com.velsator.appsecurity", ".validator.LockScreenActivity"));
		assertFalse(SecurityInfo.VALIDATOR_WAITING);
		assertTrue(locks("com.velsator.appsecurity", ".MainActivity"));
		assertTrue(SecurityInfo.VALIDATOR_WAITING);
	}

	@Test
	public void aValidatedResultPassesOnceAndFirstOpenOnlyCoversTheWholeApp() {
		security().setApplocked("com.example.camera", true);
		assertTrue(locks("com.example.camera", ".MainActivity"));
		// The flag set after MainActivity was locked does not let ShotActivity through.
		AppBlockerThread.VALIDATED_RESULT = true;
		assertTrue(locks("com.example.camera", ".ShotActivity"));

		// The flag set after ShotActivity was locked lets ShotActivity through once, and the next
		// visit is locked again.
		AppBlockerThread.VALIDATED_RESULT = true;
		assertFalse(locks("com.example.camera", ".ShotActivity"));
		assertTrue(locks("com.example.camera", ".ShotActivity"));

		setPreference("lock_firstopen_only", true);
		AppBlockerThread.VALIDATED_RESULT = true;
		assertFalse(locks("com.example.camera", ".MainActivity"));
	}
}
