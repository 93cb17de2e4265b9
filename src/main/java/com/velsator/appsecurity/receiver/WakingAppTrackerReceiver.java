/*
 * Starts or stops AppTrackerService based on the action extra, the saved tracker flag, the static
 * TRACKER_STATUS and whether device admin is active. It stops the service first if needed and then
 * starts it if allowed, so RESTART becomes a stop followed by a start.
 */
package com.velsator.appsecurity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.service.AppTrackerService;

/**
 * The broadcast receiver to start or stop the app tracker service
 * 
 */

public class WakingAppTrackerReceiver extends BroadcastReceiver {

	public static String BROADCAST_ACTION = "com.velsator.appsecurity.intent.action.WAKEUP_APP_TRACKER";

	public static String BROASCAST_PERMISSION = "com.velsator.appsecurity.PERMISSION";

	public static Integer TRACKER_STATUS = AppTrackerAction.STATUS_FAIL; // 0.fail; 1.running; 2.starting; 3.started;

	private SecurityInfo mSecurityInfo;

	@Override
	public void onReceive(Context context, final Intent intent) {
		Log.d("Receiver", "---WakingAppTrackerReceiver:onReceive---");

		mSecurityInfo = SecurityInfo.getInstance(context);

		// A broadcast without the extra, such as the one from FullLoadingAppReceiver, counts as
		// ACTION_RESTART.
		int action = intent.getIntExtra(AppTrackerAction.ACTION_INTENT_KEY, AppTrackerAction.ACTION_RESTART);
		Intent serviceIntent = new Intent(context, AppTrackerService.class);

		// Stop App Tracker if the service is disable or the action sent is restart or stop
		if (!mSecurityInfo.isTrackerServiceEnabled() || action == AppTrackerAction.ACTION_RESTART || action == AppTrackerAction.ACTION_STOP)
			context.stopService(serviceIntent);

		// Example: a RESTART with the tracker enabled and status FAIL stops the service and then
		// starts it again. If admin is inactive, the saved flag is switched off instead, so the
		// service stays stopped.
		if ( mSecurityInfo.isTrackerServiceEnabled() && (TRACKER_STATUS != AppTrackerAction.STATUS_RUNNING)){ 
			if (SecurityInfo.isAdminActive(context)) {
				context.startService(serviceIntent);
			} else {
				mSecurityInfo.setTrackerServiceEnabled(false, null);
			}
		}
	}

}
