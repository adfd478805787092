/*
 * Data for one banner page: the caption title and the drawable resource id that
 * HomePageBannerHolder shows.
 */
package com.android.juuwei.service.vchetong.fragment;

class HomePageBannerItem {

    final HomePageFragment fragment;

    String title;
    int imageRes;

    public HomePageBannerItem(HomePageFragment fragment, String title, int imageRes) {
        this.fragment = fragment;
        this.title = title;
        this.imageRes = imageRes;
    }
}
