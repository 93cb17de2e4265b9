/*
 * Application info built with ApplicationInfo's copy constructor, plus a display title and a lock
 * flag for app lists.
 */
package com.velsator.appsecurity.model;

import android.content.pm.ApplicationInfo;

public class AppInfo extends ApplicationInfo {
	public String title;

	@Deprecated
	public boolean isLocked;

	/**
	 * Takes the fields of info.
	 */
	public AppInfo(ApplicationInfo info, String title, boolean isLocked) {
		super(info);
		this.title = title;
		this.isLocked = isLocked;
	}
}
