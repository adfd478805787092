package com.android.juuwei.service.vchetong.fragment;

/**
 * Factory handed to the banner library; each call builds a fresh holder bound to this fragment.
 */
class HomePageBannerCreator implements com.bigkoo.convenientbanner.d {

    final HomePageFragment fragment;

    HomePageBannerCreator(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    public HomePageBannerHolder createHolder() {
        return new HomePageBannerHolder(fragment);
    }

    /**
     * Library callback that creates a holder for a page.
     */
    @Override
    public Object b() {
        return createHolder();
    }
}
