package com.android.juuwei.service.vchetong.view;

import android.content.Context;
import android.util.AttributeSet;

import com.a.a.b.f;

/**
 * Adds nothing to f; each constructor only passes its arguments on.
 */
public class ImageViewBuzz extends f {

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
