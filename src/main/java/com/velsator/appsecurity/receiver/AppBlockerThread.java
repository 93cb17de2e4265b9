package com.velsator.appsecurity.receiver;

import android.content.Context;
import android.content.Intent;

import com.velsator.appsecurity.common.SecurityInfo;

/**
 * The thread to lock the app registered in the security list
 * in order to display the password validator activity
 *
 */
public class AppBlockerThread extends Thread {
	
	@Deprecated
	public static String BROADCAST_ACTION = "com.velsator.appsecurity.intent.action.BLOCKING_APP_RECEIVER";
	@Deprecated
	public static String BROASCAST_PERMISSION = "com.velsator.appsecurity.PERMISSION";
	
	public static final String INTENT_KEY_VALIDATED_APP_KEYS = "com.velsator.appsecurity.intent.action.INTENT_KEY_VALIDATED_APP_KEYS";
	public static String VALIDATED_PACKAGE_NAME = "";
	public static String VALIDATED_ACTIVITY_NAME = "";
	
	// default value is used for testing fresh install only, to avoid infinite loop
	private static String ADS_PACKAGE_NAME = "com.velsator.appsecurity";
	// default value is used for testing fresh install only, to avoid infinite loop
	private static String ADS_ACTIVITY_NAME = "com.google.android.gms.ads.AdActivity";

	public static boolean VALIDATED_RESULT = false;

	private SecurityInfo mSecurityInfo;

	private Context mContext;
	private String packageName;
	private String mActivityName;

	/**
	 * Checks one package and activity pair on its own thread and decides whether to show the
	 * validator.
	 */
	public AppBlockerThread(Context context, String packageName, String activityName){
		mContext = context;
		this.packageName = packageName;
		mActivityName = activityName;
	}
	
	@Override
	public void run() {
		mSecurityInfo = SecurityInfo.getInstance(mContext);

		// found selected locked package
		if (mSecurityInfo.isApplocked ( packageName ) ^ mSecurityInfo.isReverseSecurity() ) { // the last value is true in case of reverse security is enabled

			// no validation activity for Ads
			if (packageName.equals(ADS_PACKAGE_NAME) && mActivityName.equals(ADS_ACTIVITY_NAME))
			{	// 放行
				// VALIDATOR_WAITING false means no validation is pending.
				mSecurityInfo.VALIDATOR_WAITING = false;

			}
			// 需要再次验证

			else{
				
				// If a validation is pending, this app's own package is the validator screen and
				// passes. Otherwise it is locked like any other app.
				if (packageName.equals(SecurityInfo.SECURITY_APP_PACKAGE_NAME)) { // 如果被Validation App抢占，则需要快速回调
					if(mSecurityInfo.VALIDATOR_WAITING){ // 处在验证状态，直接放走，不做任何处理
						mSecurityInfo.VALIDATOR_WAITING = false;	
                    } else{ // 未处在验证状态，则作为普通应用处理，即进行后续验证
                    	activateLocker(mContext);
                    	return;
                    }
				} else{
					// 已被验证过
					if (packageName.equals(VALIDATED_PACKAGE_NAME)
							&& (mActivityName.equals(VALIDATED_ACTIVITY_NAME)
                                    || mSecurityInfo.isLockFirstOpenOnly()) 
							&& VALIDATED_RESULT) { // 是否经过验证
						// With lock-first-open-only, any activity of the validated package passes;
						// otherwise the activity must match too. The true result is consumed, so
						// it passes only once.
						VALIDATED_RESULT = false;
						mSecurityInfo.VALIDATOR_WAITING = false;
					} else{
						// 弹出验证系统
						activateLocker(mContext);
					}
				}	
			}
		}
		// the app is not locked
		else{
			mSecurityInfo.VALIDATOR_WAITING = false;
		}
	}

	/**
	 * To activate password locker activity
	 */
	private void activateLocker(Context context) {
		// Target and pending flag are set before launching, so the validator's own appearance is
		// seen as pending and is not locked again.
		VALIDATED_PACKAGE_NAME = packageName;
		VALIDATED_ACTIVITY_NAME = mActivityName;
		VALIDATED_RESULT = false;
		mSecurityInfo.VALIDATOR_WAITING = true;
		try {

			Intent passwordIntent = new Intent(context, Class.forName ( mSecurityInfo.VALIDATOR_PACKAGE_NAME + mSecurityInfo.VALIDATOR_ACTIVITY_NAME ) );
			// The extra here is a two-element array of package, then activity. The receiver
			// version sends only the package string.
			passwordIntent.putExtra(INTENT_KEY_VALIDATED_APP_KEYS, new String[]{ VALIDATED_PACKAGE_NAME, VALIDATED_ACTIVITY_NAME });
			passwordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(passwordIntent);

		} catch (ClassNotFoundException e) {

			e.printStackTrace();

		}
	}
}
