/*
 * Device admin receiver that ties the tracker to the admin state. Enabling admin saves the tracker
 * as enabled and broadcasts ACTION_START. Disabling admin saves it as disabled and broadcasts
 * ACTION_STOP. A disable request opens MainActivity and returns a warning text.
 */
package com.velsator.appsecurity.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velsator.appsecurity.MainActivity;
import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.AppTrackerAction;

/**
 * Handles device administration events.
 * 
 * triggered when the user successfully activate device admin of this app
 * 
 */
public class RequestDeviceAdminReceiver extends DeviceAdminReceiver {
	static final String TAG = "RequestDeviceAdminReceiver";

	public static boolean blocked = true;
	
	@Override
	public void onEnabled(Context context, Intent intent) {
		super.onEnabled(context, intent);
		
		// The flag is saved before the broadcast because WakingAppTrackerReceiver checks it to
		// decide whether to start the service.
		SecurityInfo.getInstance(context).setTrackerServiceEnabled(true, null);
		
        Intent trackerIntent = new Intent(WakingAppTrackerReceiver.BROADCAST_ACTION);
        trackerIntent.putExtra(AppTrackerAction.ACTION_INTENT_KEY,
   			 AppTrackerAction.ACTION_START);
        context.sendBroadcast(trackerIntent, WakingAppTrackerReceiver.BROASCAST_PERMISSION);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		super.onDisabled(context, intent);
		
		// With the flag saved as false, WakingAppTrackerReceiver stops the service and does not
		// start it again.
		SecurityInfo.getInstance(context).setTrackerServiceEnabled(false, null);
		
        Intent trackerIntent = new Intent(WakingAppTrackerReceiver.BROADCAST_ACTION);
        trackerIntent.putExtra(AppTrackerAction.ACTION_INTENT_KEY,
   			 AppTrackerAction.ACTION_STOP);
        context.sendBroadcast(trackerIntent, WakingAppTrackerReceiver.BROASCAST_PERMISSION);
	}

	@Override
	public CharSequence onDisableRequested(Context context, Intent intent) {
		// The activity is started from a receiver context, which is not an Activity, so
		// FLAG_ACTIVITY_NEW_TASK is needed.
		Intent intentPassword = new Intent(context, MainActivity.class);
		intentPassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intentPassword);
		// This text is the warning shown to the user before device admin is turned off.
		return "Security Service will be stopped!";
	}

	// dispatches the device admin actions to their handlers
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d("Receiver", "----- FullLoadingAppReceiver: Full loading activated!!! ------");
		
		final String action = intent.getAction();

		// This override dispatches the actions itself and does not call super. Only these three
		// admin actions are handled; any other action is ignored.
		if (ACTION_DEVICE_ADMIN_ENABLED.equals(action)) {
			onEnabled(context, intent);
		} else if (ACTION_DEVICE_ADMIN_DISABLE_REQUESTED.equals(action)) {
			// The warning is returned through the ordered broadcast's result extras under
			// EXTRA_DISABLE_WARNING.
			getResultExtras(true).putCharSequence(EXTRA_DISABLE_WARNING, onDisableRequested(context, intent));
		} else if (ACTION_DEVICE_ADMIN_DISABLED.equals(action)) {
			onDisabled(context, intent);
		}
	}
	
}
