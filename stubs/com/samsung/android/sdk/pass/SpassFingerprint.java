package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass SDK's fingerprint identifier over a stand-in sensor: a run or a
 * test puts a finger on it with putFinger, and the status goes to the listener that is
 * identifying.
 */
public class SpassFingerprint {

	public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;

	public interface IdentifyListener {
		void onFinished(int eventStatus);

		void onReady();

		void onStarted();
	}

	// one sensor, so one identification at a time
	private static IdentifyListener sIdentifying;

	public SpassFingerprint(Context context) {
	}

	public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean enablePassword) {
		sIdentifying = listener;
		listener.onReady();
	}

	public void cancelIdentify() {
		sIdentifying = null;
	}

	/**
	 * A finger on the sensor: ends the identification in progress with the given status.
	 */
	public static void putFinger(int eventStatus) {
		IdentifyListener listener = sIdentifying;
		sIdentifying = null;
		if (listener != null) {
			listener.onStarted();
			listener.onFinished(eventStatus);
		}
	}
}
