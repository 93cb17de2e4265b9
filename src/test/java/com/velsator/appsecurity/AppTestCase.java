/*
 * Gives every test a fresh app: before each test the SecurityInfo singleton and the statics that
 * Robolectric's sandbox keeps between tests are reset, and AsyncTask work is routed to a paused
 * executor so a test decides when it runs. The helpers install fake launchable apps with icons,
 * grant device admin as the system would, drain background and main-looper work, and press keypad
 * buttons.
 */
package com.velsator.appsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.velsator.appsecurity.common.Common;
import com.velsator.appsecurity.common.SecurityInfo;
import com.velsator.appsecurity.control.AppTrackerAction;
import com.velsator.appsecurity.receiver.AppBlockerReceiver;
import com.velsator.appsecurity.receiver.AppBlockerThread;
import com.velsator.appsecurity.receiver.RequestDeviceAdminReceiver;
import com.velsator.appsecurity.receiver.WakingAppTrackerReceiver;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The phone for each test: a fresh app state, and the host's part (installed apps, device admin,
 * background work run on demand).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected Application app;
	protected PausedExecutorService backgroundTasks;

	@Before
	public void resetAppState() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// statics outlive a test in Robolectric's sandbox
		Field instance = SecurityInfo.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		// Clearing the field makes the next getInstance build a new instance from this test's
		// preferences and register a new listener.
		instance.set(null, null);
		Common.preferencesMap = new HashMap<String, Object>();
		Common.installedApplications.clear();
		// Not running, so MainActivity opens the wizard unless a test sets running itself.
		WakingAppTrackerReceiver.TRACKER_STATUS = AppTrackerAction.STATUS_FAIL;
		SecurityInfo.VALIDATOR_WAITING = false;
		AppBlockerThread.VALIDATED_PACKAGE_NAME = AppBlockerThread.VALIDATED_ACTIVITY_NAME = "";
		AppBlockerThread.VALIDATED_RESULT = false;
		AppBlockerReceiver.VALIDATED_PACKAGE_NAME = AppBlockerReceiver.VALIDATED_ACTIVITY_NAME = "";
		AppBlockerReceiver.VALIDATED_RESULT = false;
		backgroundTasks = new PausedExecutorService();
		// AsyncTasks started from here on wait in backgroundTasks until runBackgroundTasks is
		// called.
		ShadowPausedAsyncTask.overrideExecutor(backgroundTasks);
	}

	protected SecurityInfo security() {
		return SecurityInfo.getInstance(app);
	}

	/** What a switch on the settings screen writes. */
	protected void setPreference(String key, boolean value) {
		// Commits straight to the default preferences, the same store SecurityInfo writes and
		// reads from.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
	}

	/** Installs a launchable app and returns its icon. */
	protected Drawable installApp(String packageName, String label) {
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.applicationInfo = new ApplicationInfo();
		packageInfo.applicationInfo.packageName = packageName;
		packageInfo.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(packageInfo);
		// The launcher class is the package plus ".MainActivity", so for com.example.camera the
		// short name is ".MainActivity".
		ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		// A MAIN/LAUNCHER filter makes the activity show up as launchable.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
		// Tests compare icons by identity, so the color value itself does not matter.
		Drawable icon = new ColorDrawable(label.hashCode());
		shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
		return icon;
	}

	/** The user accepts the device admin request. */
	protected void grantDeviceAdmin() {
		ComponentName admin = new ComponentName(app, RequestDeviceAdminReceiver.class);
		// The shadow marks the admin active first, then the enabled broadcast reaches
		// RequestDeviceAdminReceiver as it would after the user accepts, and idle lets it run.
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
		idle();
	}

	protected void runBackgroundTasks() {
		// Looped because finished work can queue more: the collector's result redraws the list,
		// and each drawn row starts an icon task; the loop ends when nothing more is queued.
		do {
			backgroundTasks.runAll();
			idle();
		} while (backgroundTasks.hasQueuedTasks());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the keypad's digit buttons, then OK. */
	protected static void enterPin(Activity activity, String pin) {
		int[] digits = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
		for (char digit : pin.toCharArray()) {
			// digit minus '0' is the digit's value, so '7' picks R.id.seven; an empty PIN taps
			// only OK.
			activity.findViewById(digits[digit - '0']).performClick();
		}
		activity.findViewById(R.id.verify).performClick();
		idle();
	}
}
