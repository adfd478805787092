/*
 * Drives paging for the insurance appointment list: refresh restarts at page 1 with isRefreshing
 * set and load-more turned back on. Load-more bumps the page and clears isRefreshing so that a
 * failure steps back, for example from page 2 to 3 and back to 2.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class InsuranceAppointRefreshListener implements PullRefreshListener {

    final InsuranceAppointFragment fragment;

    InsuranceAppointRefreshListener(InsuranceAppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        System.out.println("-----刷新1--");
        fragment.page = 1;
        fragment.isRefreshing = true;
        fragment.adapter.setItems(null);
        fragment.loadInsurance();
        fragment.listView.setLoadMoreState(true, true);
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----加载1--" + fragment.page);
        fragment.page++;
        fragment.isRefreshing = false;
        fragment.loadInsurance();
    }
}
