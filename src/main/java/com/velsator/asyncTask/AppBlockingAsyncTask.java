/*
 * Opens the lock screen activity in a new task on a background thread. It resolves the activity
 * class by joining the validator package and activity names from SecurityInfo. The first String[]
 * given to execute is passed on under the extra key that LockScreenActivity reads.
 */
package com.velsator.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.velsator.appsecurity.common.SecurityInfo;

@Deprecated
public class AppBlockingAsyncTask extends AsyncTask<String[], Void, Void> {

    private Context mContext;
    private SecurityInfo mSecurityInfo;

    public AppBlockingAsyncTask(Context ct) {
        Log.d("AsyncTask", "----- AppBlockingAsyncTask: created!!! ------");
        this.mContext = ct;
        mSecurityInfo = SecurityInfo.getInstance(mContext);
    }

    @Override
    protected Void doInBackground(String[]... params) {
        // If the joined name matches no class, the error is printed and no activity starts.
        try {
            // Show the lockerActivity
            Intent lockerActivityIntent = new Intent(mContext, Class.forName(mSecurityInfo.VALIDATOR_PACKAGE_NAME + mSecurityInfo.VALIDATOR_ACTIVITY_NAME));
            lockerActivityIntent.putExtra("com.velsator.appsecurity.intent.action.INTENT_KEY_VALIDATED_APP_KEYS", params[0]);
            // NEW_TASK is needed because the stored context may not be an Activity.
            lockerActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(lockerActivityIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }
}
