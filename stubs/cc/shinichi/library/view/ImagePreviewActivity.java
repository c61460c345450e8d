// Stand-in for BigImageViewPager's preview screen (cc.shinichi.library): one image at a time, full screen, with
// its number; a tap shows the next image, the back key closes.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "cc.shinichi.library.images";
    public static final String EXTRA_INDEX = "cc.shinichi.library.index";

    private ArrayList<String> images;
    private int index;
    private ImageView imageView;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        imageView.setOnClickListener(v -> {
            if (images.size() > 1) {
                // A tap moves on and wraps from the last image back to the first; the library's
                // preview is a swiped pager, which stops at the first and last image.
                index = (index + 1) % images.size();
                show();
            }
        });
        setContentView(root);
        show();
    }

    private void show() {
        if (images.isEmpty()) {
            indicator.setText("");
            return;
        }
        indicator.setText((index + 1) + "/" + images.size());
        Glide.with(this).load(images.get(index)).into(imageView);
    }

    public String getShownImage() {
        return images.isEmpty() ? null : images.get(index);
    }
}
