/*
 * Drives notice paging for NoticeActivity. A refresh goes back to page 1 and reloads, while a
 * load-more asks for the next page; refreshing tells the response and cancel handlers which of the
 * two is running.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class NoticePullRefreshListener implements PullRefreshListener {
	final NoticeActivity activity;
	
	NoticePullRefreshListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		activity.page = 1;
		activity.refreshing = true;
		activity.adapter.setItems(null);
		
		activity.loadNotices();//获取通知信息列表
		// Load-more is turned on again because a previous short page may have switched it off.
		activity.listView.setLoadMoreState(true, true);
	}
	@Override
	public void onLoadMore() {
		System.out.println("-----加载1--"+activity.page);
		// page moves forward before the request; the failure and cancel paths step it back when
		// refreshing is false.
		activity.page++;
		activity.refreshing = false;
		activity.loadNotices();//获取通知信息列表		
	}
}
