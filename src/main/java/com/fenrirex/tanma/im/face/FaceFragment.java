/*
 * Builds the emoji panel entirely in code, as a 7-column GridView with one cell per FaceManager
 * emoji plus one trailing delete cell. Taps go to the listener set through setListener: an emoji
 * cell calls onEmojiClick and the last cell calls onEmojiDelete. The emoji list is captured once
 * per onCreateView and shared by the adapter and the click handler, so positions in both refer to
 * the same list.
 */
package com.fenrirex.tanma.im.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.List;

/**
 * Emoji panel (a platform Fragment, the screens use getFragmentManager()): a grid of the
 * FaceManager emojis followed by a delete key.
 */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    /**
     * May stay null, because onItemClick checks it on every tap; setListener can therefore be
     * called before or after the view exists.
     */
    private OnEmojiClickListener mListener;

    public void setListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<Emoji> emojis = FaceManager.getEmojiList();
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        int pad = UIUtils.dp2px(10);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The extra cell is the delete key; for example, 16 emojis give 17 cells, with
                // positions 0–15 as emojis and 16 as delete.
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no Emoji, so its item is null.
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is an ImageView, and the layout params
                // are set on every call so reused and new cells get the same 32dp size.
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                iv.setLayoutParams(new GridView.LayoutParams(UIUtils.dp2px(32), UIUtils.dp2px(32)));
                if (position < emojis.size()) {
                    iv.setImageBitmap(emojis.get(position).getIcon());
                } else {
                    iv.setImageResource(R.drawable.face_delete);
                }
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener == null) {
                    return;
                }
                // This uses the same position split as getView: positions below the list size are
                // emojis and the last position is delete.
                if (position < emojis.size()) {
                    mListener.onEmojiClick(emojis.get(position));
                } else {
                    mListener.onEmojiDelete();
                }
            }
        });
        return grid;
    }
}
