package com.velsator.appsecurity.model;

import android.content.pm.ApplicationInfo;

public class AppInfo extends ApplicationInfo {
	public String title;

	@Deprecated
	public boolean isLocked;

	/**
	 * Takes the fields of info. The third argument sets isLocked, not an enabled state.
	 */
	public AppInfo(ApplicationInfo info, String tit, boolean enabled) {
		super(info);
		this.title = tit;
		this.isLocked = enabled;
	}
}
