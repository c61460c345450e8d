// Stand-in for BGA PhotoPicker's nine-photo grid (cn.bingoogolapple.photopicker.widget): a three-column grid of
// the photos (loaded with Glide), each with a delete mark while editable, and a "+" cell while fewer than the
// maximum (9) are shown; taps go to the Delegate. Drag-sorting is not offered (no onNinePhotoItemExchanged call).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends GridLayout {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;
    private int maxItemCount = 9;
    private final int cellSize;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go to GridLayout only; the library's own layout attributes, such as the
     * maximum item count and span count, are not read, so the defaults in the fields hold.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // Cells are a fixed 90 dp square here, while the library sizes them from the layout width
        // and the column count.
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        rebuild();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        rebuild();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        rebuild();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** The number of photos (the "+" cell not counted). */
    public int getItemCount() {
        return data.size();
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(data);
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        rebuild();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            rebuild();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addView(photoCell(i), new LayoutParams(new android.view.ViewGroup.LayoutParams(cellSize, cellSize)));
        }
        if (editable && plusEnable && data.size() < maxItemCount) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            plus.setGravity(Gravity.CENTER);
            plus.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            plus.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), getData());
                }
            });
            addView(plus, new LayoutParams(new android.view.ViewGroup.LayoutParams(cellSize, cellSize)));
        }
    }

    private View photoCell(final int position) {
        final String model = data.get(position);
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        try {
            Glide.with(getContext()).load(model).into(image);
        } catch (IllegalArgumentException ignored) {
            // the host activity is already destroyed: the cell stays empty
        }
        image.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickNinePhotoItem(this, v, position, model, getData());
            }
        });
        if (editable) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(this, v, position, model, getData());
                }
            });
            int s = cellSize / 4;
            cell.addView(delete, new FrameLayout.LayoutParams(s, s, Gravity.TOP | Gravity.END));
        }
        return cell;
    }
}
