package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass SDK's entry point (the device's fingerprint sensor is not rebuilt
 * here): this stand-in device has a sensor, whose input is SpassFingerprint.putFinger.
 */
public class Spass {

	public static final int DEVICE_FINGERPRINT = 0;

	public void initialize(Context context) {
	}

	public boolean isFeatureEnabled(int type) {
		return type == DEVICE_FINGERPRINT;
	}
}
