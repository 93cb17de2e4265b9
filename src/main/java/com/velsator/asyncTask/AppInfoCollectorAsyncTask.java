/*
 * Reads the installed applications on a background thread into the shared
 * Common.installedApplications map, keyed by package name. Each entry pairs an app with its label
 * and the locked state from SecurityInfo. After the map is filled, each OnDataReadyListener passed
 * to execute is notified.
 */
package com.velsator.asyncTask;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.velsator.appsecurity.common.Common;
import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.PackageManagerController;
import com.velsator.appsecurity.listener.OnDataReadyListener;
import com.velsator.appsecurity.model.AppInfo;

import java.util.List;

public class AppInfoCollectorAsyncTask extends AsyncTask<OnDataReadyListener, Void, Void> {

    private PackageManagerController mPackageManagerController;
    private Context mContext;
    private List<ApplicationInfo> mlistInstalledApp;

    public AppInfoCollectorAsyncTask(Context ctx) {
        Log.d("AsyncTask", "----- AppInfoCollectorAsyncTask: created!!! ------");
        this.mContext = ctx;
    }

    @Override
    protected Void doInBackground(OnDataReadyListener... params) {
        mPackageManagerController = new PackageManagerController(mContext);
        // Any exception, including one thrown by a listener, is printed and ends the task, so
        // listeners after that point are not called.
        try {
            mlistInstalledApp = mPackageManagerController.listInstallAllApplication();
            for (ApplicationInfo appInfo : mlistInstalledApp) {
                // put replaces an existing entry with the same package name, so running the task
                // again refreshes entries instead of duplicating them.
                Common.installedApplications.put(appInfo.packageName, new AppInfo(appInfo, appInfo.loadLabel(mContext.getPackageManager()).toString(), SecurityInfo.getInstance(mContext).isApplocked(appInfo.packageName)));
            }

            // execute onReady function at the end of task
            for (OnDataReadyListener onDataReadyListener : params) {
                // onReady runs on the worker thread inside doInBackground, so listeners that touch
                // views must move that work to the main thread themselves.
                onDataReadyListener.onReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
