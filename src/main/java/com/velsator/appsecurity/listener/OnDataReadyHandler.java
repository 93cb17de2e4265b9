package com.velsator.appsecurity.listener;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * The class is the handler wrapper for AsyncTask, running in UI Thread
 * the class must be extended to use by asynctask 
 *
 */
public abstract class OnDataReadyHandler implements OnDataReadyListener {

	/**
	 * A no-argument Handler binds to the looper of the creating thread. Create this object on the
	 * UI thread so handleOnReady runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:

				handleOnReady();

				break;

			default:
				break;
			}

		};
	};


	@Override
	public void onReady() {
		// Message code 1 is the only one handled. This call may come from any thread.
		mHandler.sendMessage(mHandler.obtainMessage(1));
	}


	/**
	 * Runs in handleMessage(Message msg) once the data is ready
	 */
	public abstract void handleOnReady();
}
