/*
 * Drives paging of the in-progress rescue list by setting the fragment's page and refreshing
 * fields before each loadList call.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * 刷新页面
 *
 */
class RescueProcessingRefreshListener implements PullRefreshListener {

	final RescueProcessingFragment fragment;

	RescueProcessingRefreshListener(RescueProcessingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		fragment.page = 1;
		fragment.refreshing = true;
		// Clearing the adapter before loading makes the first page replace the old rows instead of
		// being appended to them.
		fragment.adapter.setItems(null);
		fragment.loadList();
		fragment.listView.setLoadMoreState(true, true);
	}

	@Override
	public void onLoadMore() {
		
		System.out.println("-----加载1--"+fragment.page);
		fragment.page++;
		// With refreshing false, a failed or cancelled request rolls page back, for example from 4
		// to 3.
		fragment.refreshing = false;
		fragment.loadList();
	}
}
