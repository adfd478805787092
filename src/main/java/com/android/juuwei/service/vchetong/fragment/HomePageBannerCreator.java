/*
 * Factory handed to the ConvenientBanner library: each createHolder call returns a new
 * HomePageBannerHolder tied to the same home page fragment.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.bigkoo.convenientbanner.CBViewHolderCreator;

class HomePageBannerCreator implements CBViewHolderCreator<HomePageBannerHolder> {

    final HomePageFragment fragment;

    HomePageBannerCreator(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HomePageBannerHolder createHolder() {
        return new HomePageBannerHolder(fragment);
    }
}
