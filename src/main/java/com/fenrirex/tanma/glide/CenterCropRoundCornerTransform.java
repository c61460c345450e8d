/*
 * Glide transformation that centre-crops to the output size and then rounds the corners, drawing
 * bitmaps from Glide's pool. equals, hashCode and the disk cache key all depend only on the class
 * ID and the radius, so equal radii share cache entries.
 */
package com.fenrirex.tanma.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: crop to the target size from the centre, then round the corners by the
 * given radius in px.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    /**
     * This string feeds both hashCode and the disk cache key, so changing it leaves earlier cached
     * results unreachable.
     */
    private static final String ID = "com.fenrirex.tanma.glide.CenterCropRoundCornerTransform";

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The corners are rounded after the crop, so they sit on the final output bounds.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives ID.hashCode() * 31 + 8, which is consistent with equals
        // comparing radius only.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as 4 big-endian bytes, so radius 8 adds 00 00 00 08 and each
        // radius gets its own disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
