/*
 * Loads pictures with Glide for the picture selector through one shared object that
 * createGlideEngine hands out. Each method starts a Glide request bound to the given context and
 * puts the result into the given view. The plain load, the folder cover and the grid cell load
 * straight into their view at fixed sizes. The preview load decodes to a bitmap first, reports
 * loading start and end to the callback, and then picks the long or plain view by the bitmap's
 * shape.
 */
package com.fenrirex.tanma.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading for the picture selector (pictureselector v2 ImageEngine); one shared
 * instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set once by the first createGlideEngine call and returned by every later one.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked creation: only a call that finds no instance takes the class lock, and it
     * checks again inside so two early callers still get one object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one picture: a long picture (height over three times width) goes to the
     * subsampling view, any other to the plain image view.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes setResource receive a Bitmap whose width and height can be measured
        // before deciding which view shows it.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load hides the loading indicator too, so it never stays up after an
                // error.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The indicator is hidden before the null check, so a null result still ends the
                // loading state.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                // A picture is long only when height exceeds three widths: 400 x 1500 is long
                // (1500 > 1200), while 400 x 1200 is not, as the test is strict.
                boolean isLong = resource.getHeight() > resource.getWidth() * 3;
                if (longImageView != null) {
                    longImageView.setVisibility(isLong ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                // The two visibility settings are opposite, so when the long view exists just one
                // of the pair shows.
                imageView.setVisibility(isLong ? android.view.View.GONE : android.view.View.VISIBLE);
                if (isLong && longImageView != null) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new android.graphics.PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override asks for 180 x 180 and sizeMultiplier halves it, so a folder cover is decoded
        // at about 90 x 90 and center-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are decoded at 200 x 200 and center-cropped to fill the square cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
