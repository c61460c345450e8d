package com.fenrirex.tanma.im.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji set. In text an emoji is its filter, e.g. "[微笑]"; for display each known filter is
 * drawn as its picture (an ImageSpan over the filter text), unknown bracket texts stay as text.
 */
public class FaceManager {

    /**
     * FILTERS[i] pairs with ICONS[i]. ICONS must be at least as long as FILTERS, or emojis()
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] FILTERS = {"[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]",
            "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]"};
    private static final int[] ICONS = {R.drawable.emoji_00, R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03,
            R.drawable.emoji_04, R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08,
            R.drawable.emoji_09, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13,
            R.drawable.emoji_14, R.drawable.emoji_15};
    /**
     * Matches "[" plus the shortest non-blank text plus "]". "[微笑][色]" gives two matches, and a
     * bracket text containing a space never matches.
     */
    private static final Pattern FACE = Pattern.compile("\\[(\\S+?)\\]");

    /**
     * LinkedHashMap keeps FILTERS order, which is the grid order in FaceFragment.
     */
    private static final Map<String, Emoji> sEmojis = new LinkedHashMap<>();

    /**
     * Built lazily on first use under the class lock. An empty map means it is not built yet.
     * Icons are scaled to 20dp squares.
     */
    private static synchronized Map<String, Emoji> emojis() {
        if (sEmojis.isEmpty()) {
            Context context = UIUtils.getContext();
            int size = UIUtils.dp2px(20);
            for (int i = 0; i < FILTERS.length; i++) {
                Emoji emoji = new Emoji();
                emoji.setFilter(FILTERS[i]);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ICONS[i]);
                if (bitmap != null) {
                    // If decoding fails the icon stays null. The emoji is still listed and
                    // isFaceChar still knows it, but it is never drawn.
                    emoji.setIcon(Bitmap.createScaledBitmap(bitmap, size, size, true));
                }
                sEmojis.put(FILTERS[i], emoji);
            }
        }
        return sEmojis;
    }

    public static List<Emoji> getEmojiList() {
        // Returns a new list on every call, so callers cannot change the map.
        return new ArrayList<>(emojis().values());
    }

    public static boolean isFaceChar(String faceChar) {
        return emojis().containsKey(faceChar);
    }

    /**
     * The text with every known emoji filter drawn as its picture.
     */
    public static SpannableStringBuilder matchingEmojiText(String content) {
        // Null content gives an empty text.
        SpannableStringBuilder sb = new SpannableStringBuilder(content == null ? "" : content);
        spanEmojis(sb);
        return sb;
    }

    /**
     * Sets the text of the view with the emojis drawn. While typing, the view is left alone when
     * the text has no emoji; an EditText keeps its cursor position.
     */
    public static void handlerEmojiText(TextView view, String content, boolean typing) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content == null ? "" : content);
        boolean found = spanEmojis(sb);
        if (!found && typing) {
            return;
        }
        // The cursor position is read before setText, which would otherwise reset it. It is
        // restored only if it still fits the new text.
        int selection = view.getSelectionStart();
        view.setText(sb);
        if (view instanceof EditText && selection >= 0 && selection <= sb.length()) {
            ((EditText) view).setSelection(selection);
        }
    }

    /**
     * Inserts the emoji filter at the cursor of the input and draws it as its picture.
     */
    public static void matchingEmojiEditTextText(EditText editText, String filter) {
        Editable editable = editText.getText();
        // With no selection (-1) the filter is inserted at the start.
        int index = Math.max(editText.getSelectionStart(), 0);
        editable.insert(index, filter);
        Emoji emoji = emojis().get(filter);
        if (emoji != null && emoji.getIcon() != null) {
            // The span covers exactly the inserted filter. An unknown filter stays plain text.
            editable.setSpan(new ImageSpan(editText.getContext(), emoji.getIcon()), index, index + filter.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static boolean spanEmojis(SpannableStringBuilder sb) {
        boolean found = false;
        // Matching runs on a String copy. Spans do not change the text, so match positions stay
        // valid in sb.
        Matcher m = FACE.matcher(sb.toString());
        while (m.find()) {
            // m.group() includes the brackets, which is the form of the map keys.
            Emoji emoji = emojis().get(m.group());
            if (emoji != null && emoji.getIcon() != null) {
                found = true;
                sb.setSpan(new ImageSpan(UIUtils.getContext(), emoji.getIcon()), m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return found;
    }
}
