/*
 * Manages paging of the completed-rescue list. A refresh sets page back to 1, marks refreshing and
 * reloads. A load-more increments page, for example from 1 to 2, clears refreshing and calls
 * loadList. A failed or cancelled load-more then returns page to 1.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * PullToRefresh刷新监听
 * 
 * 
 */
class RescueCompleteRefreshListener implements PullRefreshListener {

	final RescueCompleteFragment fragment;

	RescueCompleteRefreshListener(RescueCompleteFragment fragment) {		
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
