/*
 * Controls paging of the rescue appointment list. A refresh resets page to 1 and sets refreshing
 * to true. A load-more raises page by one and sets refreshing to false. Both then call loadList,
 * and the refreshing flag tells the callback and the cancel listener whether a lost load must
 * lower page again.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * PullToRefresh刷新监听
 * 
 * 
 */
class RescueAppointmentRefreshListener implements PullRefreshListener {

	final RescueAppointmentFragment fragment;

	RescueAppointmentRefreshListener(RescueAppointmentFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {		
		System.out.println("-----刷新1--");		
		fragment.page = 1;
		fragment.refreshing = true;
		fragment.adapter.setItems(null);
		fragment.loadList();	
		fragment.listView.setLoadMoreState(true,true);
	}

	@Override
	public void onLoadMore() {		
		System.out.println("-----加载1--" + fragment.page);
		fragment.page += 1;
		fragment.refreshing = false;
		fragment.loadList();
	}

}
