/*
 * Builds an AtEditText holding "你好@张三 " with a mention range from 2 to 6 registered in
 * mRangeManager. It then checks that the selection moves out of the range and that one backspace
 * through the input connection deletes the whole mention.
 */
package com.fenrirex.tanma.view;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.bean.AtUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An @mention in the group-chat input behaves as one block. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AtEditTextMentionTest {

    private static AtEditText inputWithMention() {
        AtEditText input = new AtEditText(ApplicationProvider.getApplicationContext());
        input.setText("你好@张三 ");
        // The range 2 to 6 covers "@张三 " including the trailing space, so deleting it leaves "你好".
        input.mRangeManager.add(new AtUserBean(2, 6));
        return input;
    }

    @Test
    public void cursorCannotStopInsideMention() {
        AtEditText input = inputWithMention();
        input.setSelection(3);
        // In these cases the cursor lands on the range edge nearer to it: 3 goes to 2, and 5 goes
        // to 6.
        assertEquals(2, input.getSelectionStart());
        input.setSelection(5);
        assertEquals(6, input.getSelectionStart());
    }

    @Test
    public void backspaceAfterMentionRemovesWholeMention() {
        AtEditText input = inputWithMention();
        input.setSelection(6);
        InputConnection connection = input.onCreateInputConnection(new EditorInfo());
        // deleteSurroundingText(1, 0) is one backspace just after the mention's end.
        connection.deleteSurroundingText(1, 0);
        assertEquals("你好", input.getText().toString());
    }
}
