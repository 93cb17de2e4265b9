package com.velsator.appsecurity.common;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.control.FingerPrintController;
import com.velsator.appsecurity.listener.AppSecurityPreferenceListener;
import com.velsator.appsecurity.receiver.RequestDeviceAdminReceiver;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;

/**
 * The user's security settings. Getters read Common.preferencesMap; setters write the default
 * shared preferences, whose listener brings the map up to date.
 */
public class SecurityInfo {

	public static final String PREF_KEY_TRACKER_SERVICE_ENABLE = "security_enabled";
	private static final String PREF_KEY_QUICK_ACCESS = "quick_access";
	private static final String PREF_KEY_LOCK_FIRST_OPEN_ONLY = "lock_firstopen_only";
	private static final String PREF_KEY_REVERSE_SECURITY = "reverse_security";
	private static final String PREF_KEY_FINGERPRINT_ENABLE = "fingerprint_enable";
	private static final String PREF_KEY_PASSWORD = "password";

	// joined, they name the lock screen's class; the activity part is the tracker's short class name
	public static final String VALIDATOR_PACKAGE_NAME = "com.velsator.appsecurity";
	public static final String VALIDATOR_ACTIVITY_NAME = ".validator.LockScreenActivity";

	public static final String SECURITY_APP_PACKAGE_NAME = "com.velsator.appsecurity";
	public static final String SECURITY_APP_ACTIVITY_NAME = "MainActivity";

	/**
	 * True while a lock screen that the blocker opened waits for the user.
	 */
	public static volatile boolean VALIDATOR_WAITING = false;

	private static SecurityInfo sInstance;

	private Context mContext;
	private SharedPreferences mPreferences;
	// registered listeners are only weakly held by the preferences
	private AppSecurityPreferenceListener mPreferenceListener;

	private SecurityInfo(Context context) {
		mContext = context;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		Common.preferencesMap = mPreferences.getAll();
	}

	public static synchronized SecurityInfo getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new SecurityInfo(context.getApplicationContext());
			// made after sInstance is set, as its constructor asks for this instance
			sInstance.mPreferenceListener = new AppSecurityPreferenceListener(sInstance.mContext);
			sInstance.mPreferences.registerOnSharedPreferenceChangeListener(sInstance.mPreferenceListener);
		}
		return sInstance;
	}

	private boolean getBoolean(String key) {
		return Boolean.TRUE.equals(Common.preferencesMap.get(key));
	}

	public String getPassword() {
		Object password = Common.preferencesMap.get(PREF_KEY_PASSWORD);
		return password == null ? "" : password.toString();
	}

	public void setPassword(String password) {
		mPreferences.edit().putString(PREF_KEY_PASSWORD, password).commit();
	}

	public boolean isTrackerServiceEnabled() {
		return getBoolean(PREF_KEY_TRACKER_SERVICE_ENABLE);
	}

	/**
	 * Writes through editor, or through a new editor of the default preferences when it is null.
	 */
	public void setTrackerServiceEnabled(boolean enable, SharedPreferences.Editor editor) {
		(editor == null ? mPreferences.edit() : editor).putBoolean(PREF_KEY_TRACKER_SERVICE_ENABLE, enable).commit();
	}

	/**
	 * An app's lock state is kept under its package name.
	 */
	public boolean isApplocked(String packageName) {
		return getBoolean(packageName);
	}

	public void setApplocked(String packageName, boolean locked) {
		mPreferences.edit().putBoolean(packageName, locked).commit();
	}

	public boolean isReverseSecurity() {
		return getBoolean(PREF_KEY_REVERSE_SECURITY);
	}

	public boolean isLockFirstOpenOnly() {
		return getBoolean(PREF_KEY_LOCK_FIRST_OPEN_ONLY);
	}

	public boolean isLimitQuickAccess() {
		return getBoolean(PREF_KEY_QUICK_ACCESS);
	}

	public boolean isFingerPrintEnabled() {
		return getBoolean(PREF_KEY_FINGERPRINT_ENABLE) && FingerPrintController.isSupported(mContext);
	}

	/**
	 * Without device admin, asks the user for it (RequestDeviceAdminReceiver goes on once it is
	 * granted); with it, turns the tracker setting on and wakes the tracker.
	 */
	public static void enableSecurity(Context context) {
		if (!isAdminActive(context)) {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdminComponent(context));
			// the preference listener calls this with the application context
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			getInstance(context).setTrackerServiceEnabled(true, null);
			Intent trackerIntent = new Intent(WakingAppTrackerReceiver.BROADCAST_ACTION);
			trackerIntent.putExtra(AppTrackerAction.ACTION_INTENT_KEY, AppTrackerAction.ACTION_START);
			context.sendBroadcast(trackerIntent, WakingAppTrackerReceiver.BROASCAST_PERMISSION);
		}
	}

	public static void disableAdmin(Context context) {
		getDevicePolicyManager(context).removeActiveAdmin(getAdminComponent(context));
	}

	public static boolean isAdminActive(Context context) {
		return getDevicePolicyManager(context).isAdminActive(getAdminComponent(context));
	}

	private static DevicePolicyManager getDevicePolicyManager(Context context) {
		return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	private static ComponentName getAdminComponent(Context context) {
		return new ComponentName(context, RequestDeviceAdminReceiver.class);
	}
}
