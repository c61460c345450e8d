package com.fenrirex.tanma.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image compression before upload.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at path scaled down so its longer side is at most 1280 px, writes it as a
     * JPEG at quality 80 into the app cache and returns the new file's path. When the image cannot
     * be decoded or written, the original path is returned.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size doubles each time: 4000x3000 gives 2000 (still over 1280), then 1000, so
        // sample 4 decodes to 1000x750.
        int sample = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        // An unreadable file leaves outWidth at -1, so the loop never runs and the decode below
        // returns null.
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The time and source name keep repeated compressions apart. This method never removes the
        // cache file.
        File out = new File(UIUtils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
