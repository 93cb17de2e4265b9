package com.velsator.appsecurity;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric: MainScreenPrinter launches the launcher activity on a phone
 * with a few apps and prints what its screen shows.
 */
public class StartApp {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(MainScreenPrinter.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Robolectric leaves a non-daemon thread behind
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
