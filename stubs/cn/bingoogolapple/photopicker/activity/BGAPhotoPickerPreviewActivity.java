// Stand-in for BGA PhotoPicker's preview screen (cn.bingoogolapple.photopicker): the app only reads its result.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shows nothing, unlike the library's photo preview screen.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    /** The paths kept, from a result intent (an empty list when there are none). */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }
}
