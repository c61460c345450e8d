package com.fenrirex.tanma.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Device id of the first SIM slot, used for ad-conversion reports. Empty when the phone-state
 * permission is not granted or the system does not give it out.
 */
public class ImeiUtils {

    public static String getIMEI1(Context context) {
        if (context == null) {
            return "";
        }
        // Checked first, so the telephony call is made only once the permission is granted.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String imei = tm.getImei(0);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
