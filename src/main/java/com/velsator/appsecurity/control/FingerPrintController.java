/*
 * Wraps the Samsung Pass fingerprint library. isSupported reports whether the device offers the
 * fingerprint feature, and getIdentifier builds a new SpassFingerprint bound to the caller's
 * context.
 */
package com.velsator.appsecurity.control;

import android.content.Context;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

public class FingerPrintController {

    public static boolean isSupported(Context context) {
         boolean isFeatureEnabled_fingerprint =false;
         // Any exception thrown by initialize or by the feature query is printed, and the method
         // then returns false.
         try {
              Spass mSpass = new Spass();
              mSpass.initialize(context);
              isFeatureEnabled_fingerprint = mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
              return isFeatureEnabled_fingerprint;
         }catch (Exception e) {
              e.printStackTrace();
         }

         return isFeatureEnabled_fingerprint;
    }

    public static SpassFingerprint getIdentifier(Context context) {
        return new SpassFingerprint(context);
    }
}
