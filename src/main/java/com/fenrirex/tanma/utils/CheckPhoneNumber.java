package com.fenrirex.tanma.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits, "1" then 3-9, then nine digits.
 */
public class CheckPhoneNumber {

    /**
     * matches() needs the whole text to fit, so spaces or a +86 prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return MOBILE.matcher(phone).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Any other
     * text is returned as it is (null gives "").
     */
    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only the length is checked, so any 11 characters get masked.
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
