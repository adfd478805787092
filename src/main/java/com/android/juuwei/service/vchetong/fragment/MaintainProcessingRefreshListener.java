/*
 * Handles pull-to-refresh and load-more for the in-progress maintenance list. A refresh sets page
 * to 1 and refreshing to true before loadList. A load-more raises page, for example from 2 to 3,
 * and sets refreshing to false, so a failed or cancelled load steps page back to 2.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * PullToRefresh刷新监听
 * 
 * 
 */
class MaintainProcessingRefreshListener implements PullRefreshListener {

	final MaintainProcessingFragment fragment;

	MaintainProcessingRefreshListener(MaintainProcessingFragment fragment) {		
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
