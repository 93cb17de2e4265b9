/*
 * Tests older entry points that lock apps or load the app list. FullLoadingAppReceiver fills
 * Common.installedApplications and then starts AppTrackerService. An AppBlockerReceiver broadcast
 * carrying the tracked package and activity opens the lock screen only for a locked app.
 * AppBlockingAsyncTask opens the lock screen with the package and activity it was given.
 */
package com.velsator.appsecurity.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velsator.appsecurity.AppTestCase;
import com.velsator.appsecurity.Manifest;
import com.velsator.appsecurity.common.Common;
import com.velsator.appsecurity.validator.LockScreenActivity;
import com.velsator.asyncTask.AppBlockingAsyncTask;
import com.velsator.service.AppTrackerService;

import org.junit.Test;

public class LoadingAndDeprecatedPathsTest extends AppTestCase {

	@Test
	public void fullLoadingCollectsTheAppsThenWakesTheTracker() {
		installApp("com.example.camera", "Camera");
		grantDeviceAdmin();
		// Clears the tracker start caused by grantDeviceAdmin, so the next started service can
		// only come from the loading broadcast.
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(FullLoadingAppReceiver.BROADCAST_ACTION), Manifest.permission.PERMISSION);
		idle();
		// Both the main looper and the background tasks must run before the app list and the
		// service start can be checked.
		runBackgroundTasks();
		assertEquals("Camera", Common.installedApplications.get("com.example.camera").title);
		assertEquals(AppTrackerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void theBlockerBroadcastLocksALockedApp() {
		security().setApplocked("com.example.camera", true);
		// One intent is reused: the later putExtra overwrites the package key and keeps the
		// activity name.
		Intent tracked = new Intent(AppBlockerReceiver.BROADCAST_ACTION)
				.putExtra(AppTrackerService.INTENT_KEY_TRACKER_APP_PACKAGE_NAME, "com.example.mail")
				.putExtra(AppTrackerService.INTENT_KEY_TRACKER_APP_ACTIVITY_NAME, ".MainActivity");
		app.sendBroadcast(tracked, Manifest.permission.PERMISSION);
		idle();
		// com.example.mail is not locked, so nothing is started.
		assertNull(shadowOf(app).getNextStartedActivity());

		app.sendBroadcast(tracked.putExtra(AppTrackerService.INTENT_KEY_TRACKER_APP_PACKAGE_NAME, "com.example.camera"), Manifest.permission.PERMISSION);
		idle();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
		// On this path the extra is the package name alone, while the blocking task below puts a
		// package and activity array.
		assertEquals("com.example.camera", lock.getStringExtra(AppBlockerReceiver.INTENT_KEY_VALIDATED_APP_KEYS));
	}

	@Test
	public void theBlockingTaskOpensTheLockScreen() {
		new AppBlockingAsyncTask(app).execute(new String[]{"com.example.camera", ".MainActivity"});
		runBackgroundTasks();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
		assertArrayEquals(new String[]{"com.example.camera", ".MainActivity"},
				lock.getStringArrayExtra(AppBlockerReceiver.INTENT_KEY_VALIDATED_APP_KEYS));
	}
}
