package com.android.juuwei.service.vchetong.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class HomePageBannerHolder implements com.bigkoo.convenientbanner.c {

    final HomePageFragment fragment;

    private ImageView imageView;
    private TextView comeInView;
    private TextView showView;

    /**
     * Views stay null until the view-creating method inflates the page, so binding must happen
     * after it.
     */
    HomePageBannerHolder(HomePageFragment fragment) {
        this.fragment = fragment;
        imageView = null;
        comeInView = null;
        showView = null;
    }

    @Override
    public View a(Context context) {
        View view = View.inflate(context, R.layout.item_pager_image, null);
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        comeInView = (TextView) view.findViewById(R.id.tv_comeIn);
        showView = (TextView) view.findViewById(R.id.tv_show);
        return view;
    }

    /**
     * Requires the view-creating method to have run first, since it uses the views it found.
     */
    public void bindData(Context context, int position, HomePageBannerItem bannerItem) {
        imageView.setImageResource(bannerItem.imageRes);
        comeInView.setOnClickListener(new BannerToastClickListener(this, context));
        showView.setText(bannerItem.title);
    }

    @Override
    public void a(Context context, int position, Object data) {
        bindData(context, position, (HomePageBannerItem) data);
    }
}
