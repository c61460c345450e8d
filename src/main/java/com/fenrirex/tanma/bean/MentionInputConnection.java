/*
 * Wraps an editor's input connection so that deleting next to a mention in an AtEditText removes
 * the whole mention rather than one character. deleteSurroundingText turns a one-character
 * backspace into a DEL down/up pair. sendKeyEvent handles DEL key-down by asking the edit text for
 * the closest mention range around the selection and deleting that block. The edit text's selected
 * flag decides between a block delete and a normal one, and any other event passes to the wrapped
 * connection.
 */
package com.fenrirex.tanma.bean;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.fenrirex.tanma.view.AtEditText;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {

    /**
     * This is the same list object as the edit text's mRangeManager, read once in the constructor.
     * If it is null, DEL keys pass straight through.
     */
    private final List<AtUserBean> mRangeManager;
    private final AtEditText mEditText;

    public MentionInputConnection(InputConnection target, boolean mutable, AtEditText editText) {
        super(target, mutable);
        mEditText = editText;
        mRangeManager = mEditText.mRangeManager;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (mRangeManager != null) {
                int end = mEditText.getSelectionStart();
                int end2 = mEditText.getSelectionEnd();

                final AtBean range = mEditText.getRangeOfClosestMentionString(end, end2);
                if (range == null) { // no string found to be removed
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }

                // A block delete happens only when the flag is clear and the selection start is
                // not at the mention's start. The flag then stays true, so the next DEL for which
                // a range is found takes the else branch, clears the flag and deletes a single
                // character.
                if (!mEditText.isSelected() && end != range.getFrom()) {
                    mEditText.setSelected(true);
                    if (range.getTo() > mEditText.getText().length() && mEditText.getText().length() > 0) {
                        range.setOffset(-1);
                    }
                    mEditText.getText().delete(range.getFrom(), range.getTo()); // delete the string block.

                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            }
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // a single backspace is turned into DEL key events so mentions are removed as a whole
        if (beforeLength == 1 && afterLength == 0) {
            // Because && short-circuits, the up event is not sent when the down event returns
            // false. An up event never matches the DEL key-down check, so it ends at the final
            // pass-through.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
