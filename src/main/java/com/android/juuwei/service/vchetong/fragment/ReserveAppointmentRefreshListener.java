/*
 * Moves the appointment list between pages by setting the fragment's page and refreshing fields
 * before each loadList call.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * 刷新页面
 */
class ReserveAppointmentRefreshListener implements PullRefreshListener {

	final ReserveAppointmentFragment fragment;

	ReserveAppointmentRefreshListener(ReserveAppointmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		fragment.page = 1;
		fragment.refreshing = true;
		// Emptying the adapter first makes the reloaded first page replace the old rows rather
		// than follow them.
		fragment.adapter.setItems(null);
		fragment.loadList();
		fragment.listView.setLoadMoreState(true, true);
	}

	@Override
	public void onLoadMore() {
		System.out.println("-----加载1--"+fragment.page);
		fragment.page++;
		// Marking this as a load-more lets a failure or cancel roll page back, for example from 4
		// to 3.
		fragment.refreshing = false;
		fragment.loadList();
	}
}
