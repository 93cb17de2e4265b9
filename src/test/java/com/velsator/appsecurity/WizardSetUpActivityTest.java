/*
 * Walks the setup wizard through its states: a new PIN entered twice, a mismatch and the clear
 * key, a stored PIN with protection off, protection on with the tracker stopped, and a running
 * tracker. Each test sets the password and tracker state before the wizard is built, as the wizard
 * decides what to show at start.
 */
package com.velsator.appsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.view.View;
import android.widget.TextView;

import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WizardSetUpActivityTest extends AppTestCase {

	private WizardSetUpActivity startWizard() {
		return Robolectric.buildActivity(WizardSetUpActivity.class).setup().get();
	}

	private static String text(WizardSetUpActivity wizard, int id) {
		return ((TextView) wizard.findViewById(id)).getText().toString();
	}

	@Test
	public void aPinEnteredTwiceMakesItReadyAndStartAsksForDeviceAdmin() {
		WizardSetUpActivity wizard = startWizard();
		// Two empty entries leave the wizard on the first prompt.
		enterPin(wizard, "");
		enterPin(wizard, "");
		assertEquals(wizard.getString(R.string.firstuse_setpassword_desc_message), text(wizard, R.id.lockMessage));
		enterPin(wizard, "2580");
		// A first PIN moves the prompt to asking for it again.
		assertEquals(wizard.getString(R.string.firstuse_setpasswordreinput_desc_message), text(wizard, R.id.lockMessage));
		enterPin(wizard, "2580");

		assertEquals("AppSecurity ready!", text(wizard, R.id.validatedAppName));
		assertEquals(View.GONE, wizard.findViewById(R.id.keypadTable).getVisibility());
		// The PIN is stored only after the second entry matches.
		assertEquals("2580", security().getPassword());
		wizard.findViewById(R.id.button_start_service).performClick();
		// No admin is active at the start of a test, so the start button leads to the device admin
		// request.
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void aMismatchStartsOverAndClearEmptiesTheEntry() {
		WizardSetUpActivity wizard = startWizard();
		enterPin(wizard, "1234");
		enterPin(wizard, "4321");
		assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
		assertEquals(wizard.getString(R.string.firstuse_setpassword_desc_message), text(wizard, R.id.lockMessage));
		// After a mismatch nothing is stored and the wizard starts over.
		assertEquals("", security().getPassword());

		wizard.findViewById(R.id.seven).performClick();
		// Each digit tap adds to the entry field; clear empties it.
		assertEquals("7", text(wizard, R.id.password));
		wizard.findViewById(R.id.clear).performClick();
		assertEquals("", text(wizard, R.id.password));
	}

	@Test
	public void aStoredPinWithProtectionOffGoesStraightToTheStartButton() {
		// Stored before the wizard is built, so it starts with the PIN step skipped.
		security().setPassword("1234");
		WizardSetUpActivity wizard = startWizard();
		assertEquals("AppSecurity ready!", text(wizard, R.id.validatedAppName));
		assertEquals(View.VISIBLE, wizard.findViewById(R.id.button_start_service).getVisibility());
	}

	@Test
	public void protectionOnWithTheTrackerStoppedCountsDownThenCloses() throws Exception {
		security().setPassword("1234");
		// The setting is on, but TRACKER_STATUS still reads the reset value, so the tracker counts
		// as stopped.
		security().setTrackerServiceEnabled(true, null);
		WizardSetUpActivity wizard = startWizard();
		TextView countDown = (TextView) wizard.findViewById(R.id.textViewCountDown);
		boolean counted = false;
		// Waits real time, up to 100 × 50 ms = 5 s, idling the main looper each time and stopping
		// once the wizard finishes.
		for (int i = 0; i < 100 && !wizard.isFinishing(); i++) {
			Thread.sleep(50);
			idle();
			// Records whether the countdown showed text at any point before the wizard closed.
			counted |= countDown.getText().length() > 0;
		}
		assertTrue(counted);
		assertTrue(wizard.isFinishing());
	}

	@Test
	public void aRunningTrackerClosesTheWizard() {
		security().setPassword("1234");
		// A running tracker with a stored PIN makes the wizard finish right after creation.
		WakingAppTrackerReceiver.TRACKER_STATUS = AppTrackerAction.STATUS_RUNNING;
		assertTrue(startWizard().isFinishing());
	}
}
