package com.velsator.appsecurity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.velsator.appsecurity.common.SecurityInfo;

/**
 * The settings screen; SecurityInfo's listener acts on what is changed here.
 */
public class AppLockerPreferenceActivity extends PreferenceActivity {

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SecurityInfo.getInstance(this);
		addPreferencesFromResource(R.xml.preferences);
	}
}
