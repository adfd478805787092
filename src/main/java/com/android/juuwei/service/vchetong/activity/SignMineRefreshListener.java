/*
 * Drives paging for SignMineActivity's list: a pull-to-refresh restarts at page 1 with an empty
 * adapter, and a load-more moves to the next page.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class SignMineRefreshListener implements PullRefreshListener {
    final SignMineActivity activity;

    SignMineRefreshListener(SignMineActivity host) {
        this.activity = host;
    }

    @Override
    public void onRefresh() {
        System.out.println("-----刷新1--");
        activity.page = 1;
        // isRefreshing is set before loading, so the failure and cancel handlers skip the page
        // rollback that a load-more needs.
        activity.isRefreshing = true;
        activity.adapter.setItems(null);
        activity.loadMyLocations();
        activity.listView.setLoadMoreState(true, true);
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----加载1--" + activity.page);
        activity.page++;
        activity.isRefreshing = false;
        activity.loadMyLocations();
    }
}
