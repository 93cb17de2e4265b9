/*
 * Integer codes for the app tracker. An action code travels as an int extra under
 * ACTION_INTENT_KEY, and the status codes are what the static tracker status fields hold.
 */
package com.velsator.appsecurity.control;

public class AppTrackerAction {
	public static final String ACTION_INTENT_KEY = "AppTrackerAction";
	
	public static final int ACTION_STOP = 0;
	public static final int ACTION_START = 1;
	public static final int ACTION_RESTART = 2;
	
	public static final int STATUS_FAIL = 0;
	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_STARTING = 2;
	public static final int STATUS_STARTED = 3;
	public static final int STATUS_STOPPING = 4;
	public static final int STATUS_STOPPED = 5;
	public static final int STATUS_CREATING = 6;
	public static final int STATUS_CREATED = 7;

}
