/*
 * Loads one app icon off the UI thread for a recycled list row. The row position is saved when the
 * task is created and compared with the holder's pos twice: before loading and again in
 * onPostExecute. An icon is set only when the holder still shows that position.
 */
package com.velsator.asyncTask;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.velsator.holder.ApplicationHolder;

public class ApplicationAsyncTask extends AsyncTask<ApplicationHolder, Void, Drawable> {

    Context mContext;
    int position;
    ApplicationHolder viewHolder;

    Drawable icon = null;

    public ApplicationAsyncTask(Context ctx, int pos, ApplicationHolder holder) {
        Log.d("AsyncTask", "----- ApplicationAsyncTask: created!!! ------");
        this.mContext = ctx;
        this.position = pos;
        this.viewHolder = holder;
    }

    @Override
    protected Drawable doInBackground(ApplicationHolder... params) {
        // We assign the views again this time
        viewHolder = params[0];
        Drawable resultIcon = null;
        // Skip loading when the holder has been recycled for another position
        if (position == viewHolder.pos) {
            String packageName = viewHolder.pkgName;

            try {
                // An unknown package leaves icon null, and onPostExecute then draws nothing.
                icon = mContext.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Short pause after the lookup; an interrupt is only printed and loading carries
                // on.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            resultIcon = icon;
        }

        return resultIcon;
    }

    @Override
    protected void onPostExecute(Drawable result) {
        super.onPostExecute(result);

        // The position is checked again because the holder may be rebound while the icon loads;
        // for example, a task made for position 5 whose holder now has pos 12 drops its result.
        if (result != null && position == viewHolder.pos) {
            viewHolder.image.setImageDrawable(result);
        }
    }
}
