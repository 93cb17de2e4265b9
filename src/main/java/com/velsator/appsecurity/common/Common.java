package com.velsator.appsecurity.common;

import com.velsator.appsecurity.model.AppInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * State shared by the screens, the receivers and the tracker's threads.
 */
public class Common {

	/**
	 * All default shared preferences; filled by SecurityInfo, then replaced on every change by
	 * AppSecurityPreferenceListener.
	 */
	public static volatile Map<String, ?> preferencesMap = new HashMap<String, Object>();

	/**
	 * Launchable apps by package name, filled off the UI thread by AppInfoCollectorAsyncTask.
	 */
	public static final Map<String, AppInfo> installedApplications = new ConcurrentSkipListMap<String, AppInfo>();
}
