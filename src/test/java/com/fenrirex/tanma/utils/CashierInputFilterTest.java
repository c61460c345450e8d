/*
 * Checks CashierInputFilter by appending keys one at a time to an EditText, so each key is
 * filtered against the text already typed.
 */
package com.fenrirex.tanma.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The money fields of the join-fee and group-withdrawal screens, typed key by key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CashierInputFilterTest {

    /**
     * Each append is a separate edit the filter sees with the current text as its destination, as
     * typing does.
     */
    private static String type(String keys) {
        EditText field = new EditText(ApplicationProvider.getApplicationContext());
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (char c : keys.toCharArray()) {
            field.getText().append(String.valueOf(c));
        }
        return field.getText().toString();
    }

    @Test
    public void keepsAtMostTwoDecimals() {
        assertEquals("12.34", type("12.345"));
    }

    @Test
    public void refusesLeadingPointSecondPointLeadingZeroAndLetters() {
        // In ".0.5." the leading point and the trailing second point are dropped; in "05" the 5
        // after a leading zero is refused.
        assertEquals("0.5", type(".0.5."));
        assertEquals("0", type("05"));
        assertEquals("12", type("1a2"));
    }
}
