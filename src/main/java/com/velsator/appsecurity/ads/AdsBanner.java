/*
 * Wraps an AdView for one activity: initialize creates the view and adds it to the given
 * container, and getAdview returns null until initialize has run.
 */
package com.velsator.appsecurity.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * The banner at the bottom of the lock screen.
 */
public class AdsBanner {

	private Activity mActivity;
	private AdView mAdView;

	public AdsBanner(Activity activity) {
		mActivity = activity;
	}

	public void initialize(ViewGroup wrapper) {
		mAdView = new AdView(mActivity);
		wrapper.addView(mAdView);
	}

	public AdView getAdview() {
		return mAdView;
	}
}
