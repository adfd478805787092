package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.pullrefresh.PullRefreshListener;

/**
 * Pull-to-refresh restarts at page 1; load-more asks for the next page.
 */
class SignListRefreshListener implements PullRefreshListener {

	final SignListActivity activity;
	
	SignListRefreshListener(SignListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		System.out.println("-----刷新1--");
		
		// Clearing the adapter before loading keeps the old rows from mixing with page 1.
		activity.page = 1;
		activity.isRefreshing = true;
		activity.adapter.setItems(null);
		activity.loadLocations();
		// Re-enables load-more, which a short previous page may have turned off.
		activity.listView.setLoadMoreState(true, true);
		
	}

	@Override
	public void onLoadMore() {
		System.out.println("-----加载1--"+activity.page);
		// The page is moved forward before the request; a failed or cancelled load moves it back.
		activity.page++;
		activity.isRefreshing = false;
		activity.loadLocations();
	}

}
