package com.fenrirex.tanma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenrirex.tanma.bean.AtBean;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.MentionInputConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat input that treats each @mention in mRangeManager as one block: the cursor cannot stop
 * inside a mention, and a backspace next to one removes the whole block (MentionInputConnection).
 */
public class AtEditText extends AppCompatEditText {

    /**
     * Mentions in the text, each with its from/to range. This class reads the list but never
     * updates it, so whoever inserts or removes a mention must keep the ranges in step with the
     * text.
     */
    public List<AtUserBean> mRangeManager = new ArrayList<>();

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every keyboard edit goes through MentionInputConnection, which is where a backspace next
        // to a mention takes out the whole block.
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the super constructor too, before the list exists.
        if (mRangeManager == null) {
            return;
        }
        AtBean closest = getRangeOfClosestMentionString(selStart, selEnd);
        // A caret or selection held by a mention and ending exactly at its end clears the view's
        // selected state.
        if (closest != null && closest.getTo() == selEnd) {
            setSelected(false);
        }
        AtBean nearby = getRangeOfNearbyMentionString(selStart, selEnd);
        if (nearby == null) {
            return;
        }
        // The clamp keeps setSelection within the text, since a range can still reach past a text
        // that has since become shorter.
        int length = getText() == null ? 0 : getText().length();
        if (selStart == selEnd) {
            // A caret inside a mention moves to the anchor the mention picks, so it never rests
            // within the block.
            setSelection(Math.min(nearby.getAnchorPosition(selStart), length));
        } else {
            // A range selection with an end inside a mention is widened to take in the whole
            // mention.
            if (selEnd < nearby.getTo()) {
                setSelection(selStart, Math.min(nearby.getTo(), length));
            }
            if (selStart > nearby.getFrom()) {
                setSelection(nearby.getFrom(), selEnd);
            }
        }
    }

    /**
     * The mention whose range holds the whole selection [selStart, selEnd], or null.
     */
    public AtBean getRangeOfClosestMentionString(int selStart, int selEnd) {
        if (mRangeManager == null) {
            return null;
        }
        for (AtUserBean range : mRangeManager) {
            // Both ends are inclusive, so a caret at either edge of a mention counts as held by
            // it.
            if (range.getFrom() <= selStart && range.getTo() >= selEnd) {
                return range;
            }
        }
        return null;
    }

    /**
     * The mention that has an end of the selection strictly inside it, or null.
     */
    public AtBean getRangeOfNearbyMentionString(int selStart, int selEnd) {
        if (mRangeManager == null) {
            return null;
        }
        for (AtUserBean range : mRangeManager) {
            if (range.isWrappedBy(selStart, selEnd)) {
                return range;
            }
        }
        return null;
    }
}
