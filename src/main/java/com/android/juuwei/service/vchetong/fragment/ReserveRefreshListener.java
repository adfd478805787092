/*
 * Drives paging for ReserveProcessingFragment. A pull resets to page 1 and clears the items before
 * loading, while load-more advances the page. The refreshing flag tells the failure and cancel
 * handlers whether to step the page back.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class ReserveRefreshListener implements PullRefreshListener {

	final ReserveProcessingFragment fragment;  
	
	ReserveRefreshListener(ReserveProcessingFragment fragment) {
		this.fragment = fragment;
	}

	/* 刷新 */
	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		fragment.page = 1;
		fragment.refreshing = true;
		fragment.adapter.setItems(null);
		fragment.loadList();
		
		fragment.listView.setLoadMoreState(true, true);
	}

	/* 加载更多 */
	@Override
	public void onLoadMore() {
		System.out.println("-----加载1--"+fragment.page);
		fragment.page++;
		fragment.refreshing = false;
		fragment.loadList();
	}
}
