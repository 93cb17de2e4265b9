package com.velsator.appsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Run by StartApp, not by the test command: the main screen as a user sees it on first start.
 */
public class MainScreenPrinter extends AppTestCase {

	@Test
	public void printMainScreen() {
		installApp("com.example.camera", "Camera");
		installApp("com.example.mail", "Mail");
		installApp("com.example.gallery", "Gallery");
		security().setApplocked("com.example.mail", true);
		// a phone has an icon for this app too; Robolectric only hands out icons that are set
		shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.BLUE));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runBackgroundTasks();

		System.out.println("== " + activity.getTitle() + " ==");
		ListView list = (ListView) activity.findViewById(R.id.applicationList);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			int lockImage = shadowOf(((ImageView) row.findViewById(R.id.imglock)).getDrawable()).getCreatedFromResId();
			System.out.println(((TextView) row.findViewById(R.id.appName)).getText()
					+ (lockImage == R.drawable.img_app_item_lockstatus ? "  [locked]" : "  [unlocked]"));
		}
		System.out.println("Opened on top (first start): " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
	}
}
