/*
 * Runs AppTrackerService against faked running tasks and checks what it locks. Each bringToFront
 * call sets the top task, waits for the tracker to poll, runs the main looper, and returns the
 * activity started since the last call. The locked camera app is locked until the right PIN is
 * entered, is let through once, and is locked again after another app has been in front. Creating
 * the service sets WakingAppTrackerReceiver.TRACKER_STATUS to running, and destroying it sets the
 * status to stopped.
 */
package com.velsator.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.velsator.appsecurity.AppTestCase;
import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.AppBlockerThread;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;
import com.velsator.appsecurity.validator.LockScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

public class AppTrackerServiceTest extends AppTestCase {

	/** The phone brings an activity to the front, then the tracker gets time for a few polls. */
	private Intent bringToFront(String packageName, String className) throws InterruptedException {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, className);
		// A single running task, so the tracker sees only this top activity.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// A real sleep gives the tracker's own thread time for a few polls; idle() then runs what
		// those polls posted to the main looper.
		Thread.sleep(1000);
		idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aLockedAppInFrontIsLockedUntilThePinIsRight() throws Exception {
		installApp("com.example.camera", "Camera");
		installApp("com.example.mail", "Mail");
		security().setPassword("1234");
		security().setApplocked("com.example.camera", true);
		// Start flags 0 and start id 1.
		ServiceController<AppTrackerService> tracker = Robolectric.buildService(AppTrackerService.class).create().startCommand(0, 1);
		assertEquals(AppTrackerAction.STATUS_RUNNING, WakingAppTrackerReceiver.TRACKER_STATUS.intValue());

		assertNull(bringToFront("com.example.mail", "com.example.mail.MainActivity"));
		Intent lock = bringToFront("com.example.camera", "com.example.camera.ShotActivity");
		assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
		// The full class name com.example.camera.ShotActivity is passed on as ".ShotActivity",
		// relative to its package.
		assertArrayEquals(new String[]{"com.example.camera", ".ShotActivity"},
				lock.getStringArrayExtra(AppBlockerThread.INTENT_KEY_VALIDATED_APP_KEYS));

		LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
		// The lock screen itself in front does not lock again.
		assertNull(bringToFront("com.velsator.appsecurity", "com.velsator.appsecurity.validator.LockScreenActivity"));
		enterPin(lockScreen, "1234");
		// After the right PIN, the same activity passes once.
		assertNull(bringToFront("com.example.camera", "com.example.camera.ShotActivity"));
		// Bringing mail to the front in between is enough for the camera to be locked again.
		bringToFront("com.example.mail", "com.example.mail.MainActivity");
		assertNotNull(bringToFront("com.example.camera", "com.example.camera.ShotActivity"));

		tracker.destroy();
		assertEquals(AppTrackerAction.STATUS_STOPPED, WakingAppTrackerReceiver.TRACKER_STATUS.intValue());
	}
}
