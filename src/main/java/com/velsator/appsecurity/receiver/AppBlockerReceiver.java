package com.velsator.appsecurity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.service.AppTrackerService;

/**
 * The broadcast receiver to lock the app registered in the security list
 * in order to display the password validator activity
 *
 */
@Deprecated
public class AppBlockerReceiver extends BroadcastReceiver {

	public static String BROADCAST_ACTION = "com.velsator.appsecurity.intent.action.BLOCKING_APP_RECEIVER";

	public static String BROASCAST_PERMISSION = "com.velsator.appsecurity.PERMISSION";

	public static final String INTENT_KEY_VALIDATED_APP_KEYS = "com.velsator.appsecurity.intent.action.INTENT_KEY_VALIDATED_APP_KEYS";

	/**
	 * Last package and activity sent to the validator. These are static because a new receiver
	 * instance handles each broadcast.
	 */
	public static String VALIDATED_PACKAGE_NAME = "";

	public static String VALIDATED_ACTIVITY_NAME = "";

	// default value is used for testing fresh install only, to avoid infinite loop
	private static String ADS_PACKAGE_NAME = "com.velsator.appsecurity";

	// default value is used for testing fresh install only, to avoid infinite loop
	private static String ADS_ACTIVITY_NAME = "com.google.android.gms.ads.AdActivity";

	/**
	 * A true value lets the matching package and activity through once, then is reset to false.
	 */
	public static boolean VALIDATED_RESULT = false;

	private SecurityInfo mSecurityInfo;


	@Override
	public void onReceive(Context context, Intent intent) {

		mSecurityInfo = SecurityInfo.getInstance(context);
		
		String packageName = intent.getStringExtra(AppTrackerService.INTENT_KEY_TRACKER_APP_PACKAGE_NAME);

		Log.d("Receiver", "-----------packageName: " + packageName);

		// if the selected locked package is found or if the reverse security is enabled

		if (mSecurityInfo.isApplocked ( packageName ) ^ mSecurityInfo.isReverseSecurity() ) { // the last value is true in case of reverse security is enabled
			
			// Reached when exactly one of "package is locked" and "reverse security" holds. In
			// reverse mode, every app not in the list is locked.
			String activityName = intent.getStringExtra(AppTrackerService.INTENT_KEY_TRACKER_APP_ACTIVITY_NAME);

			// display ads activity conditions
			if (packageName.equals(ADS_PACKAGE_NAME) && activityName.equals(ADS_ACTIVITY_NAME))
			{
			}
			else {

				// The validator's own screen is skipped. Locking it would start the validator
				// again and loop.
				if (packageName.equals(mSecurityInfo.VALIDATOR_PACKAGE_NAME)
						&& activityName.equals(mSecurityInfo.VALIDATOR_ACTIVITY_NAME)){
					// the validator activity itself is never locked
				} else{ // multi app: antutu; multi activity: antutu Lab benchmarkActivity

					// For the same package and activity as last time, a true result is consumed
					// and the launch passes. Otherwise the locker is shown again.
					if (packageName.equals(VALIDATED_PACKAGE_NAME) && activityName.equals(VALIDATED_ACTIVITY_NAME)) {
						if(VALIDATED_RESULT){
							VALIDATED_RESULT = false;
							return;
						} else{
							// 需要再次验证
							VALIDATED_PACKAGE_NAME = packageName;
							VALIDATED_ACTIVITY_NAME = activityName;
							// 记录登陆结果，方便下次登陆
							VALIDATED_RESULT = false;
							// 需要迅速记录activityName，方可避免重复访问本调用栈，进而会导致app启动的循环栈
							activateLocker(context);							
						}
					}else {
						// 该App第一次进行验证
						VALIDATED_PACKAGE_NAME = packageName;
						// A different app or activity always asks again and replaces the
						// remembered target.
						VALIDATED_ACTIVITY_NAME = activityName;
						// 记录登陆结果，方便下次登陆
						VALIDATED_RESULT = false;
						// 需要迅速记录activityName，方可避免重复访问本调用栈，进而会导致app启动的循环栈
						activateLocker(context);
					}
				}
			}
		}
		
	}

	/**
	 * To activate password locker activity
	 */
	private void activateLocker(Context context) {
		try {

			// The class name is package and activity joined. If no such class exists, the locker
			// is not shown and the error is only logged.
			Intent passwordIntent = new Intent(context, Class.forName ( mSecurityInfo.VALIDATOR_PACKAGE_NAME + mSecurityInfo.VALIDATOR_ACTIVITY_NAME ) );
			passwordIntent.putExtra(INTENT_KEY_VALIDATED_APP_KEYS, VALIDATED_PACKAGE_NAME);
			// Required because a receiver's context is not an activity.
			passwordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(passwordIntent);

		} catch (ClassNotFoundException e) {

			e.printStackTrace();

		}
	}

}
