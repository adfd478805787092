// Stands in for ConvenientBanner's CBPageAdapter.Holder: a(Context) = createView, a(Context, int, Object) = UpdateUI.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public interface c {

    View a(Context context);

    void a(Context context, int position, Object data);
}
