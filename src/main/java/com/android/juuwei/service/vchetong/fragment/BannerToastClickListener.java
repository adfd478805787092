/*
 * Click handler for a banner's enter button. It ignores which banner was tapped and always shows
 * the same short toast saying the module is not yet open.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class BannerToastClickListener implements View.OnClickListener {

    final HomePageBannerHolder holder;
    private final Context context;

    BannerToastClickListener(HomePageBannerHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(context, "此模块暂未开通", Toast.LENGTH_SHORT).show();
    }
}
