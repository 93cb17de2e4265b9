package com.velsator.appsecurity.listener;

/**
 * The interface for Callback on the time data ready may set by child
 * 
 * Ex: the interface to be callback from AsyncTask when data ready
 *
 */
public interface OnDataReadyListener {
	/**
	 * Called once when the data is ready. Implementations must not assume which thread calls it.
	 */
	void onReady();
}
