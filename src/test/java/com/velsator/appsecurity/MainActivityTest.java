/*
 * Drives MainActivity with fake installed apps, checking the listed rows, their icons and lock
 * images, the lock toggle on tap, and which screens it opens.
 */
package com.velsator.appsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.AppBlockerThread;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;
import com.velsator.appsecurity.validator.LockScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

	private MainActivity startMainScreen() {
		// setup runs create, start and resume; the collector and the row icon tasks only finish
		// once runBackgroundTasks drains them.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runBackgroundTasks();
		return activity;
	}

	private static int lockImage(View row) {
		// Gives the drawable resource the lock image was set from, to compare with the two lock
		// drawables.
		return shadowOf(((ImageView) row.findViewById(R.id.imglock)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsAppsAndATapLocksThenUnlocksOne() {
		Drawable cameraIcon = installApp("com.example.camera", "Camera");
		installApp("com.example.mail", "Mail");
		// Marked running so the wizard does not open and the next started activity is the lock
		// screen.
		WakingAppTrackerReceiver.TRACKER_STATUS = AppTrackerAction.STATUS_RUNNING;
		ListView list = (ListView) startMainScreen().findViewById(R.id.applicationList);

		int position = shadowOf(list).findIndexOfItemContainingText("Camera");
		// With two apps and the list at its top, the item position is also the child index.
		View row = list.getChildAt(position);
		assertSame(cameraIcon, ((ImageView) row.findViewById(R.id.icon)).getDrawable());
		assertTrue(shadowOf(list).findIndexOfItemContainingText("Mail") >= 0);
		assertEquals(R.drawable.img_app_item_lockstatus_off, lockImage(row));

		shadowOf(list).performItemClick(position);
		// Draining runs the icon tasks that the redraw started before the lock image is checked.
		runBackgroundTasks();
		assertEquals(R.drawable.img_app_item_lockstatus, lockImage(list.getChildAt(position)));
		// run() rather than start(), so the blocking decision happens on the test thread before
		// the check.
		new AppBlockerThread(app, "com.example.camera", ".MainActivity").run();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());

		shadowOf(list).performItemClick(position);
		runBackgroundTasks();
		assertEquals(R.drawable.img_app_item_lockstatus_off, lockImage(list.getChildAt(position)));
	}

	@Test
	public void firstStartOpensTheWizardAndTheMenuOpensSettings() {
		MainActivity activity = startMainScreen();
		// The reset status is not running, so the wizard is the first activity started.
		assertEquals(WizardSetUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(AppLockerPreferenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
