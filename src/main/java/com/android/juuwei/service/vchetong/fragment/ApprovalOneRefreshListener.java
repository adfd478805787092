/*
 * Turns pull-list gestures into paged task loads on the fragment: a load-more steps to the next
 * page and keeps the current rows, while a refresh turns load-more back on, returns to page 1,
 * empties the adapter and loads again.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class ApprovalOneRefreshListener implements PullRefreshListener {
    final ApprovalOneFragment fragment;

    ApprovalOneRefreshListener(ApprovalOneFragment approvaloneFragment)/*访问权限仅限于com.android.juuwei.service.vchetong.fragment包内*/ {
        fragment = approvaloneFragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page=(1 + fragment.page);
        fragment.isRefreshing = false;
        fragment.loadTasks();
    }

    @Override
    public void onRefresh() {
        fragment.listView.setLoadMoreState(true, false);
        fragment.page=1;
        fragment.isRefreshing = true;
        fragment.adapter.setItems(null);
        fragment.loadTasks();
    }
}
