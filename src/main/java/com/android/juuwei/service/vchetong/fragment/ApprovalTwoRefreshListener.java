/*
 * Drives paging for the approval list: a pull-to-refresh restarts at page 1, and a load-more moves
 * to the next page. Load-more sets isRefreshing to false, and the failure and cancel paths check
 * that flag before stepping page back.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class ApprovalTwoRefreshListener implements PullRefreshListener {

    final ApprovalTwoFragment fragment;

    ApprovalTwoRefreshListener(ApprovalTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        System.out.println("-----刷新1--");
        fragment.page = 1;
        fragment.isRefreshing = true;
        fragment.adapter.setItems(null);
        fragment.loadTasks();
        fragment.listView.setLoadMoreState(true, true);
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----加载1--" + fragment.page);
        fragment.page++;
        fragment.isRefreshing = false;
        fragment.loadTasks();
    }
}
