/*
 * A Glide target that shows a loaded Bitmap and then sets its ImageView's layout height from the
 * bitmap's pixel height, replacing extreme heights with a ratio of the view's current width.
 */
package com.fenrirex.tanma.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;
    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // view is Glide's own field holding the same ImageView as target.
        view.setImageBitmap(resource);
        int width = resource.getWidth();
        int imageViewHeight = resource.getHeight();
        int imageViewWidth = target.getWidth();
        LogUtils.i("imageViewHeight",imageViewHeight+"ssssssss");
        // clamp very tall images to 9:16 and very short ones to 3:2
        if(imageViewHeight>624){
            imageViewHeight = (imageViewWidth*16)/9;
        }else if (imageViewHeight<234){
            imageViewHeight = (imageViewWidth*2)/3;
        }
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = imageViewHeight;
        target.setLayoutParams(layoutParams);
    }
}
