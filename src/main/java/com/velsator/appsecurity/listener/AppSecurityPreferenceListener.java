/*
 * Reacts to changes in the shared preferences. On each change it copies all stored values into
 * Common.preferencesMap. It then turns the security setup on or off when the tracker service
 * setting is the key that changed.
 */
package com.velsator.appsecurity.listener;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsator.appsecurity.common.Common;
import com.velsator.appsecurity.common.SecurityInfo;

public class AppSecurityPreferenceListener implements
SharedPreferences.OnSharedPreferenceChangeListener {

	// the prefenece keys of value which do not need to query shared preferences
	@Deprecated
	public static final String PREF_KEY_SECURITY_ENABLE = "security_enabled";
	@Deprecated
	public static final String PREF_KEY_QUICK_ACCESS = "quick_access";
	@Deprecated
	public static final String PREF_KEY_LOCK_FIRST_OPEN_ONLY = "lock_firstopen_only";
	@Deprecated
	public static final String PREF_KEY_REVERSE_SECURITY = "reverse_security";
	@Deprecated
	public static final String PREF_KEY_FINGERPRINT_ENABLE = "fingerprint_enable";
	@Deprecated
	public static final String PREF_KEY_PASSWORD = "password";


	private Context mContext;
	private SecurityInfo mSecurityInfo;


	public AppSecurityPreferenceListener(Context context) {
		mContext = context;
		mSecurityInfo = SecurityInfo.getInstance(mContext);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// The whole map is replaced before quickActivate runs, so code reading
		// Common.preferencesMap sees the new value.
		Common.preferencesMap =  sharedPreferences.getAll();

		quickActivate(key);

	}

	/**
	 * 迅速启用的场景
	 */
	private void quickActivate(String key) {

		// Only the tracker service key triggers work. The other recognised keys fall into empty
		// branches and change nothing.
		if (key.equals(mSecurityInfo.PREF_KEY_TRACKER_SERVICE_ENABLE)) {

			// The value is read back through SecurityInfo after the change. True enables security;
			// false disables device admin.
			boolean enable = mSecurityInfo.isTrackerServiceEnabled();

			if (enable) {
				SecurityInfo.enableSecurity(mContext);
			} else {
				SecurityInfo.disableAdmin(mContext);
			}

		} else if (key.equals("quick_access")) {

		} else if (key.equals("lock_firstopen_only")) {
			
		} else if (key.equals("reverse_security")) {
			
		}else if (key.equals("fingerprint_enable")) {
			
		}else if (key.equals("password")) {
			
		}


	}

}
