/*
 * Builds and fills one banner page for the ConvenientBanner library. createView inflates
 * item_pager_image and keeps its image, enter and caption views. UpdateUI then shows a
 * HomePageBannerItem's image and title and makes the enter button show a toast.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.bigkoo.convenientbanner.Holder;

class HomePageBannerHolder implements Holder<HomePageBannerItem> {

    final HomePageFragment fragment;

    private ImageView imageView;
    private TextView comeInView;
    private TextView showView;

    HomePageBannerHolder(HomePageFragment fragment) {
        this.fragment = fragment;
        imageView = null;
        comeInView = null;
        showView = null;
    }

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_pager_image, null);
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        comeInView = (TextView) view.findViewById(R.id.tv_comeIn);
        showView = (TextView) view.findViewById(R.id.tv_show);
        return view;
    }

    /**
     * createView must have run on this holder first, because the three view fields stay null until
     * then.
     */
    @Override
    public void UpdateUI(Context context, int position, HomePageBannerItem bannerItem) {
        imageView.setImageResource(bannerItem.imageRes);
        comeInView.setOnClickListener(new BannerToastClickListener(this, context));
        showView.setText(bannerItem.title);
    }
}
