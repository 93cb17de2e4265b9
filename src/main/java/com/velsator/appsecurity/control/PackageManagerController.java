/*
 * Wraps PackageManager to freeze and unfreeze apps through their enabled setting and to list
 * installed applications. listAllApplication fetches every installed app and keeps the list in
 * mAppList. listApplicationPackage then reads that stored list. listInstallAllApplication and
 * listSystemApps each query the package manager afresh and filter the result.
 */
package com.velsator.appsecurity.control;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerController {

	private Context mContext;
	private PackageManager mPackageManager;
	/**
	 * Set only by listAllApplication, and null until it runs; listApplicationPackage reads it, so
	 * calling that method first throws NullPointerException.
	 */
	public List<ApplicationInfo> mAppList;

	public PackageManagerController(Context context) {
		mContext = context;
		mPackageManager = mContext.getPackageManager();
	}

	/**
	 * DONT_KILL_APP: changing the state does not kill the app's running process.
	 */
	public void setEnable(String packageName) {
		// Freezing and unfreezing work by changing another app's enabled setting, so the running
		// process is not killed when the state changes.
		mPackageManager.setApplicationEnabledSetting(packageName,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}

	public void setDisable(String packageName) {
		mPackageManager.setApplicationEnabledSetting(packageName,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

	/**
	 * 获取应用当前是否被冻结
	 * 
	 * @param packageName
	 * @return 应用的启用状态
	 */
	public int isAppEnable(String packageName) {
		// Returns one of the COMPONENT_ENABLED_STATE constants rather than a boolean; DEFAULT
		// means the app keeps the state declared in its manifest.
		return mPackageManager.getApplicationEnabledSetting(packageName);
	}

	/**
	 * 获得应用列表
	 * 
	 * @return 应用列表
	 */
	public List<ApplicationInfo> listAllApplication() {
		mAppList = mPackageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);

		return mAppList;
	}

	/**
	 * 获得应用包名列表
	 * 
	 * @return 应用包名列表
	 */
	public String[] listApplicationPackage() {
		// Copies the package name of each stored entry, in the same order. An empty stored list
		// gives an empty array.
		final int num = mAppList.size();
		final String[] AppList = new String[num];

		for (int i = 0; i < num; i++) {
			final ApplicationInfo app = mAppList.get(i);
			AppList[i] = app.packageName;
		}
		return AppList;
	}

	/**
	 * 获取所有安装的APP
	 * 
	 * @throws PackageManager.NameNotFoundException
	 */
	public List<ApplicationInfo> listInstallAllApplication()
			throws PackageManager.NameNotFoundException {
		final List<ApplicationInfo> packages = mPackageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);
		final List<ApplicationInfo> installApp = new ArrayList<ApplicationInfo>();

		// An app is kept when the package manager gives it a launch intent, or when its setting is
		// explicitly DISABLED, so that frozen apps stay in the list.
		for (final ApplicationInfo packageInfo : packages)
			if (((mPackageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) && !mPackageManager
					.getLaunchIntentForPackage(packageInfo.packageName)
					.equals("")) || mPackageManager.getApplicationEnabledSetting(packageInfo.packageName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
				installApp.add(packageInfo);

		return installApp;
	}

	/**
	 * FLAG_SYSTEM is a single bit, so masking the flags and comparing the result with the flag
	 * tests whether that bit is set.
	 */
	private boolean isThisASystemPackage(PackageInfo packageInfo) {
		return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
	}

	/**
	 * Keeps only packages that carry FLAG_SYSTEM. It logs each kept app's label at error level,
	 * under the tag "App" plus its index in the full package list, for example App12.
	 */
	public List<PackageInfo> listSystemApps() {
		List<PackageInfo> PackList = mPackageManager.getInstalledPackages(PackageManager.GET_META_DATA);
		List<PackageInfo> installedList = new ArrayList<PackageInfo>();

		for (int i = 0; i < PackList.size(); i++) {
			PackageInfo PackInfo = PackList.get(i);
			if (isThisASystemPackage(PackInfo)) {
				String AppName = PackInfo.applicationInfo.loadLabel(
						mPackageManager).toString();
				Log.e("App" + Integer.toString(i), AppName);
				installedList.add(PackInfo);
			}
		}
		return installedList;
	}

}
