/*
 * Callbacks that XListView makes when a pull-down refresh or a load-more starts.
 */
package com.android.juuwei.service.vchetong.pullrefresh;

public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
