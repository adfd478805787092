/*
 * Pages the maintenance appointment list. A load-more advances one page and loads without
 * clearing, while a refresh flags itself, restarts at page 1, empties the adapter, loads and then
 * re-enables load-more. isRefreshing tells the callback whether a failed page should be rolled
 * back.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class MaintainAppointmentRefreshListener implements PullRefreshListener {

    final MaintainAppointmentFragment fragment;

    MaintainAppointmentRefreshListener(MaintainAppointmentFragment appointment)
    {
        fragment = appointment;
    }

    @Override
    public void onLoadMore()
    {
        System.out.println("-----加载1--"+fragment.page);
        fragment.page=(1 + fragment.page);
        fragment.isRefreshing = false;
        fragment.loadMaintain();
    }


    @Override
    public void onRefresh()
    {
        System.out.println("-----刷新1--");
        fragment.page=1;
        fragment.isRefreshing = true;
        fragment.adapter.setItems(null);
        fragment.loadMaintain();
        fragment.listView.setLoadMoreState(true, true);
    }
}
