/*
 * Lists the launchable apps and lets a tap flip one app's lock flag in SecurityInfo, after which
 * the rows are drawn again so each re-reads its lock state. On create, an
 * AppInfoCollectorAsyncTask fills Common.installedApplications off the UI thread, and its ready
 * handler hands a copy of the values to the adapter. Each drawn row gets its title and lock image
 * at once and starts its own ApplicationAsyncTask with the row's holder. Unless
 * WakingAppTrackerReceiver.TRACKER_STATUS reads running, the setup wizard is opened on top.
 */
package com.velsator.appsecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velsator.appsecurity.common.Common;
import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.listener.OnDataReadyHandler;
import com.velsator.appsecurity.model.AppInfo;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;
import com.velsator.asyncTask.AppInfoCollectorAsyncTask;
import com.velsator.asyncTask.ApplicationAsyncTask;
import com.velsator.holder.ApplicationHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the installed apps, each tapped to lock or unlock it.
 */
public class MainActivity extends Activity {

	private SecurityInfo mSecurityInfo;
	/**
	 * Stays empty until the collector's handler runs, so the list shows no rows before then.
	 */
	private ApplicationAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application);
		mSecurityInfo = SecurityInfo.getInstance(this);
		mAdapter = new ApplicationAdapter();
		ListView applicationList = (ListView) findViewById(R.id.applicationList);
		applicationList.setAdapter(mAdapter);
		applicationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes the adapter's copy, which is in package-name order because
				// Common.installedApplications is a ConcurrentSkipListMap; com.example.camera
				// comes before com.example.mail.
				String packageName = mAdapter.getItem(position).packageName;
				// The new value is the opposite of what isApplocked reads now, so a second tap on
				// the same row unlocks the app again.
				mSecurityInfo.setApplocked(packageName, !mSecurityInfo.isApplocked(packageName));
				mAdapter.notifyDataSetChanged();
			}
		});
		new AppInfoCollectorAsyncTask(this).execute(new OnDataReadyHandler() {
			@Override
			public void handleOnReady() {
				// A new list is built from the map's values, so later changes to the shared map do
				// not alter rows until this handler runs again.
				mAdapter.setApplications(new ArrayList<AppInfo>(Common.installedApplications.values()));
			}
		});
		// the wizard decides between setting the PIN, the start button, waiting and closing
		if (WakingAppTrackerReceiver.TRACKER_STATUS != AppTrackerAction.STATUS_RUNNING) {
			// AppTrackerService sets TRACKER_STATUS to running in onStartCommand and to stopped in
			// onDestroy, so the wizard opens whenever the service has not started in this process.
			startActivity(new Intent(this, WizardSetUpActivity.class));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, AppLockerPreferenceActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private class ApplicationAdapter extends BaseAdapter {

		private List<AppInfo> mApplications = new ArrayList<AppInfo>();

		void setApplications(List<AppInfo> applications) {
			mApplications = applications;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mApplications.size();
		}

		@Override
		public AppInfo getItem(int position) {
			return mApplications.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ApplicationHolder holder;
			// A recycled row already has its holder stored as the tag; a new row is inflated and
			// its views are looked up once.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.application_item, parent, false);
				holder = new ApplicationHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.icon);
				holder.title = (TextView) convertView.findViewById(R.id.appName);
				holder.lockStatus = (ImageView) convertView.findViewById(R.id.imglock);
				convertView.setTag(holder);
			} else {
				holder = (ApplicationHolder) convertView.getTag();
			}
			AppInfo application = getItem(position);
			// The holder carries the position and package it shows now, because the same holder
			// moves to other apps as rows are reused.
			holder.pos = position;
			holder.pkgName = application.packageName;
			holder.title.setText(application.title);
			// Cleared first so a reused row shows no icon from its previous app while this row's
			// icon task runs.
			holder.image.setImageDrawable(null);
			holder.lockStatus.setImageResource(mSecurityInfo.isApplocked(application.packageName)
					? R.drawable.img_app_item_lockstatus : R.drawable.img_app_item_lockstatus_off);
			// A new task starts on every getView call, including redraws after a lock toggle.
			new ApplicationAsyncTask(MainActivity.this, position, holder).execute(holder);
			return convertView;
		}
	}
}
