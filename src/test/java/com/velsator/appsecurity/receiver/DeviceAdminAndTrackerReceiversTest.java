/*
 * Tests the broadcasts that tie the tracker service to device-admin status. Granting admin turns
 * the tracker setting on and starts AppTrackerService, and a disabled admin turns it off and stops
 * the service. A disable request answers with a warning and opens MainActivity. A waking broadcast
 * without admin turns the setting off and starts nothing.
 */
package com.velsator.appsecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velsator.appsecurity.AppTestCase;
import com.velsator.appsecurity.MainActivity;
import com.velsator.appsecurity.Manifest;
import com.velsator.service.AppTrackerService;

import org.junit.Test;

public class DeviceAdminAndTrackerReceiversTest extends AppTestCase {

	@Test
	public void grantingAdminStartsTheTrackerAndRemovingItStopsIt() {
		grantDeviceAdmin();
		assertTrue(security().isTrackerServiceEnabled());
		// grantDeviceAdmin from the base case already started the tracker, so the next started
		// service is AppTrackerService.
		assertEquals(AppTrackerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		ComponentName admin = new ComponentName(app, RequestDeviceAdminReceiver.class);
		((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(admin);
		// The broadcast is addressed to the admin receiver component, so only that receiver gets
		// it.
		app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
		// idle() lets the queued broadcast reach its receiver before the checks.
		idle();
		assertFalse(security().isTrackerServiceEnabled());
		assertEquals(AppTrackerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aDisableRequestOpensTheMainScreenWithAWarning() {
		// A one-element array lets the anonymous receiver hand the bundle back, since it can
		// capture only final locals.
		final Bundle[] extras = new Bundle[1];
		// As the final receiver of the ordered broadcast, this runs after
		// RequestDeviceAdminReceiver and reads the result extras it set; false asks for no new
		// bundle, so extras[0] stays null if none were set.
		BroadcastReceiver system = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				extras[0] = getResultExtras(false);
			}
		};
		app.sendOrderedBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED)
				.setComponent(new ComponentName(app, RequestDeviceAdminReceiver.class)), null, system, null, 0, null, null);
		idle();
		assertEquals("Security Service will be stopped!", extras[0].getCharSequence(DeviceAdminReceiver.EXTRA_DISABLE_WARNING));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wakingWithoutDeviceAdminTurnsTheTrackerSettingOff() {
		// The setting starts on, and no device admin is granted in this test.
		security().setTrackerServiceEnabled(true, null);
		// Sent with the app's permission, which the receiver needs in order to get the broadcast.
		app.sendBroadcast(new Intent(WakingAppTrackerReceiver.BROADCAST_ACTION), Manifest.permission.PERMISSION);
		idle();
		assertFalse(security().isTrackerServiceEnabled());
		// No service start is recorded, so waking did not start the tracker.
		assertNull(shadowOf(app).getNextStartedService());
	}
}
