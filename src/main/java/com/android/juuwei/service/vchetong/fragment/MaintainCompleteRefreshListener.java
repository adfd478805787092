/*
 * Drives paging for the completed-maintenance list. A pull-to-refresh restarts at page 1, and a
 * load-more moves page forward by one; both then call loadMaintain. The isRefreshing value set
 * here tells the callback and the cancel listener whether a failed or cancelled load must step
 * page back, for example from 4 to 3.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * PullToRefresh刷新监听
 * 
 * 
 */
class MaintainCompleteRefreshListener implements PullRefreshListener {

	final MaintainCompleteFragment fragment;

	MaintainCompleteRefreshListener(MaintainCompleteFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {		
		System.out.println("-----刷新1--");
		fragment.page = 1;
		fragment.isRefreshing = true;
		fragment.adapter.setItems(null);
		fragment.loadMaintain();
		fragment.listView.setLoadMoreState(true, true);
	}

	@Override
	public void onLoadMore() {		
		System.out.println("-----加载1--" + fragment.page);
		fragment.page ++;
		fragment.isRefreshing = false;
		fragment.loadMaintain();
	}

}
