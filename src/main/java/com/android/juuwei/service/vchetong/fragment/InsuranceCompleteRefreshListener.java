/*
 * Drives paging for the completed-insurance list. A load-more steps the page up by one and loads
 * without clearing, while a refresh marks itself, returns to page 1, empties the adapter, starts
 * the load and then turns load-more back on.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class InsuranceCompleteRefreshListener implements PullRefreshListener {
    final InsuranceCompleteFragment fragment;

    InsuranceCompleteRefreshListener(InsuranceCompleteFragment complete) {
        fragment = complete;
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----加载1--" + fragment.page);
        fragment.page = (1 + fragment.page);
        fragment.isRefreshing = false;
        fragment.loadInsurance();
    }


    @Override
    public void onRefresh() {
        System.out.println("-----刷新1--");
        fragment.page=1;
        fragment.isRefreshing = true;
        fragment.adapter.setItems(null);
        fragment.loadInsurance();
        fragment.listView.setLoadMoreState(true, true);
    }
}
