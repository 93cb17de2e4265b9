/*
 * Starts collecting app information in the background when its broadcast arrives. When the data is
 * ready, it sends the broadcast that wakes the app tracker.
 */
package com.velsator.appsecurity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.listener.OnDataReadyListener;
import com.velsator.asyncTask.AppInfoCollectorAsyncTask;

/**
 * Receive broadcast to initialize or recovery full loading tasks: e.g, loading app
 * 
 */
public class FullLoadingAppReceiver extends BroadcastReceiver {
	
	public static String BROADCAST_ACTION = "com.velsator.appsecurity.intent.action.FULL_LOADING_APP";

	public static int TRACKER_STATUS = AppTrackerAction.STATUS_FAIL;
	
    @Override
    public void onReceive(final Context context, Intent intent) {
    	
		Log.d("Receiver", "----- FullLoadingAppReceiver: Full loading activated!!! ------");
		
        // load app information at background 
        AppInfoCollectorAsyncTask appfulltask = new AppInfoCollectorAsyncTask(context);        	
		// The listener runs once the task reports its data as ready. The tracker is woken only
		// after loading finishes.
		appfulltask.execute(
				new OnDataReadyListener() {
					@Override
					public void onReady() {
						// No action extra is set here, so WakingAppTrackerReceiver falls back to
						// ACTION_RESTART.
						Intent trackerIntent = new Intent(WakingAppTrackerReceiver.BROADCAST_ACTION);
                        // Only receivers holding this permission get the broadcast.
                        context.sendBroadcast(trackerIntent, WakingAppTrackerReceiver.BROASCAST_PERMISSION);
					}
				});
    }
}
