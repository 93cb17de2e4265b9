/*
 * Runs one background thread that polls the top task every 300 ms and compares its package and
 * short activity name with the last ones seen. A change starts a new AppBlockerThread, so the
 * poller never waits on the blocking decision. The last-seen names are only touched by the poller
 * thread. Each start command marks WakingAppTrackerReceiver.TRACKER_STATUS running, and onDestroy
 * interrupts the poller and marks it stopped.
 */
package com.velsator.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.AppBlockerThread;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;

import java.util.List;

/**
 * Watches the front task and runs an AppBlockerThread each time the front app or activity
 * changes. WakingAppTrackerReceiver starts and stops it.
 */
public class AppTrackerService extends Service {

	public static final String INTENT_KEY_TRACKER_APP_PACKAGE_NAME = "com.velsator.appsecurity.intent.action.INTENT_KEY_TRACKER_APP_PACKAGE_NAME";

	public static final String INTENT_KEY_TRACKER_APP_ACTIVITY_NAME = "com.velsator.appsecurity.intent.action.INTENT_KEY_TRACKER_APP_ACTIVITY_NAME";

	/**
	 * In milliseconds, giving about three checks a second.
	 */
	private static final long POLLING_INTERVAL = 300;

	private Thread mTracker;
	/**
	 * Start empty, so the first top activity seen always counts as a change.
	 */
	private String mFrontPackageName = "";
	private String mFrontActivityName = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("Service", "---AppTrackerService:onStartCommand---");
		WakingAppTrackerReceiver.TRACKER_STATUS = AppTrackerAction.STATUS_RUNNING;
		// Later start commands reuse the running poller, so only one thread polls.
		if (mTracker == null) {
			mTracker = new Thread() {
				@Override
				public void run() {
					while (!isInterrupted()) {
						trackFrontApp();
						try {
							Thread.sleep(POLLING_INTERVAL);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			};
			mTracker.start();
		}
		return START_STICKY;
	}

	/**
	 * A lock is decided only on a change of the front app, so a validated result passes once.
	 */
	private void trackFrontApp() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for only the top task.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return;
		}
		ComponentName topActivity = tasks.get(0).topActivity;
		String packageName = topActivity.getPackageName();
		// For com.example.camera.MainActivity this gives ".MainActivity", the form the tests pass
		// to AppBlockerThread.
		String activityName = topActivity.getShortClassName();
		// Moving from camera's .MainActivity to another camera activity counts as a change;
		// staying on the same one does not.
		if (!packageName.equals(mFrontPackageName) || !activityName.equals(mFrontActivityName)) {
			mFrontPackageName = packageName;
			mFrontActivityName = activityName;
			new AppBlockerThread(this, packageName, activityName).start();
		}
	}

	@Override
	public void onDestroy() {
		if (mTracker != null) {
			mTracker.interrupt();
			mTracker = null;
		}
		WakingAppTrackerReceiver.TRACKER_STATUS = AppTrackerAction.STATUS_STOPPED;
		super.onDestroy();
	}
}
