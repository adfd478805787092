// Stands in for com.a.a.b.f, the obfuscated ImageView subclass that view.ImageViewBuzz extends; it adds nothing.
package com.a.a.b;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class f extends ImageView {

    public f(Context context) {
        super(context);
    }

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
