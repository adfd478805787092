package com.android.juuwei.service.vchetong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Adds nothing to ImageView; each constructor only passes its arguments on.
 */
public class ImageViewBuzz extends ImageView {

    public ImageViewBuzz(Context context) {
        super(context);
    }

    public ImageViewBuzz(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ImageViewBuzz(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

}
