/*
 * Builds the text the field would hold after the edit and checks it in order: allowed characters,
 * no leading point, a single point with at most two decimals, no leading zero, then the numeric
 * bound. Returning "" drops the whole inserted text, and null keeps it as typed.
 */
package com.fenrirex.tanma.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money fields: digits and one decimal point, at most two decimals, no leading
 * point, no leading zeros before other digits, and at most MAX_VALUE yuan.
 */
public class CashierInputFilter implements InputFilter {
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        // deleting is always allowed
        if (sourceText.length() == 0) {
            return null;
        }
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        // For example, dest "12.3" with the cursor at the end: typing "4" gives "12.34" and is
        // kept, while a further "5" would give "12.345", three decimals, and is dropped.
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.startsWith(POINTER)) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex != -1) {
            if (result.indexOf(POINTER, pointIndex + 1) != -1) {
                return "";
            }
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        // "05" is rejected, but "0" and "0.5" are allowed.
        if (result.length() > 1 && result.startsWith(ZERO) && !result.startsWith(ZERO + POINTER)) {
            return "";
        }
        try {
            // "1." parses as 1.0 and passes, so a trailing point can be typed.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
