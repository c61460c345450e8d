// Stand-in for BGA PhotoPicker's picker screen (cn.bingoogolapple.photopicker; bga-photopicker 1.1.9 on Maven Central
// is built on the old support library and has no IntentBuilder): lists the pictures found on external storage
// (Pictures, DCIM and the camera folder) with a check box each; "完成" returns the checked paths, at most
// maxChooseCount, under EXTRA_SELECTED_PHOTOS.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class BGAPhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private final ArrayList<String> selected = new ArrayList<>();
    private int maxChooseCount;
    private TextView title;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /**
         * The folder is only scanned for existing pictures here; the library also offers a
         * take-photo cell that saves into this folder, and this stub has no such cell.
         */
        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        /**
         * The flag is stored but never read in this stub; the library uses it to pause thumbnail
         * loading while the grid scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pause) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pause);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The paths chosen, from a result intent. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> preset = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (preset != null) {
            selected.addAll(preset);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (final String path : findPictures()) {
            final CheckBox box = new CheckBox(this);
            box.setText(new File(path).getName());
            box.setTag(path);
            box.setChecked(selected.contains(path));
            box.setOnCheckedChangeListener((b, checked) -> {
                if (checked && !selected.contains(path)) {
                    if (selected.size() >= maxChooseCount) {
                        b.setChecked(false);
                        Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(path);
                } else if (!checked) {
                    selected.remove(path);
                }
                updateTitle();
            });
            list.addView(box);
        }
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, new ArrayList<>(selected));
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(done);
        setContentView(root);
        updateTitle();
    }

    private void updateTitle() {
        title.setText("选择图片 " + selected.size() + "/" + maxChooseCount);
    }

    /**
     * Scans folders on disk instead of querying the media store as the library does. Only files in
     * each folder and up to two levels of subfolders below it are listed, so a file in dir/a/b is
     * found but one in dir/a/b/c is not. Pictures outside these folders never appear.
     */
    private ArrayList<String> findPictures() {
        ArrayList<String> out = new ArrayList<>();
        ArrayList<File> dirs = new ArrayList<>();
        Object cameraDir = getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (cameraDir instanceof File) {
            dirs.add((File) cameraDir);
        }
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        for (File dir : dirs) {
            collect(dir, out, 2);
        }
        return out;
    }

    private static void collect(File dir, ArrayList<String> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                if (depth > 0) {
                    collect(f, out, depth - 1);
                }
            } else {
                String n = f.getName().toLowerCase(Locale.ROOT);
                if ((n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp") || n.endsWith(".gif"))
                        && !out.contains(f.getAbsolutePath())) {
                    out.add(f.getAbsolutePath());
                }
            }
        }
    }
}
