/*
 * Pull-to-refresh handler for ClientActivity: a refresh restarts at page 1 with an empty adapter,
 * and load-more requests the next page.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

class ClientRefreshListener implements PullRefreshListener {

	final ClientActivity activity;
	
	ClientRefreshListener(ClientActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		activity.pageNo = 1;
		activity.isRefresh = true;
		activity.adapter.setItems(null);
		activity.loadData();
		activity.refreshLayout.setLoadMoreState(true, true);
	}

	@Override
	public void onLoadMore() {
		System.out.println("-----加载1--"+activity.pageNo);
		activity.pageNo += 1;
		// With isRefresh false, a failed or cancelled request steps pageNo back, so page 3 returns
		// to 2.
		activity.isRefresh = false;
		activity.loadData();
	}

}
