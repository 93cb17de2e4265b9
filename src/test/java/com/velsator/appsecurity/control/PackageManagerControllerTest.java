/*
 * Checks PackageManagerController against two launchable apps and one system-flagged package
 * without a launcher: disabling and enabling an app, which lists include what, and that the list
 * methods agree.
 */
package com.velsator.appsecurity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velsator.appsecurity.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageManagerControllerTest extends AppTestCase {

	private static List<String> names(List<ApplicationInfo> applications) {
		List<String> names = new ArrayList<String>();
		for (ApplicationInfo application : applications) {
			names.add(application.packageName);
		}
		return names;
	}

	@Test
	public void aFrozenAppStaysListedAndIsUnfrozenAgain() throws Exception {
		installApp("com.example.camera", "Camera");
		installApp("com.example.mail", "Mail");
		// Flagged as a system app and given no launcher activity, unlike the apps from installApp.
		PackageInfo service = new PackageInfo();
		service.packageName = "com.example.service";
		service.applicationInfo = new ApplicationInfo();
		service.applicationInfo.packageName = "com.example.service";
		service.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		shadowOf(app.getPackageManager()).installPackage(service);
		PackageManagerController controller = new PackageManagerController(app);

		controller.setDisable("com.example.mail");
		// After setDisable, isAppEnable reports the disabled state.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, controller.isAppEnable("com.example.mail"));
		// The disabled mail app is still listed, while the system-flagged service is not.
		List<String> listed = names(controller.listInstallAllApplication());
		assertTrue(listed.containsAll(Arrays.asList("com.example.camera", "com.example.mail")));
		assertFalse(listed.contains("com.example.service"));
		controller.setEnable("com.example.mail");
		// setEnable brings the state back to enabled.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, controller.isAppEnable("com.example.mail"));

		// listAllApplication and listApplicationPackage are expected to give the same package
		// names in the same order.
		assertEquals(names(controller.listAllApplication()), Arrays.asList(controller.listApplicationPackage()));
		// The test expects the system-flagged service first in listSystemApps.
		assertEquals("com.example.service", controller.listSystemApps().get(0).packageName);
	}
}
