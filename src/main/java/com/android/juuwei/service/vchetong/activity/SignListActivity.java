/*
 * Shows a paged check-in list in a pull-to-refresh list. initData builds the adapter, and initView
 * binds it, resets page to 1 and loads. Replies go to SignListResponseCallback and gestures to
 * SignListRefreshListener. Both are built with this activity and can reach page, isRefreshing,
 * finishLoading and loadLocations through package access.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;

public class SignListActivity extends BaseActivity {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private UserInfo userInfo;

	private TextView numberText;

	XListView listView;
	boolean isRefreshing;
	
	
	TextView emptyText; 
	
	int page = 1;

	/**
	 * isRefreshing picks which indicator to stop: true stops the pull-down refresh, false stops
	 * load-more.
	 */
	final void finishLoading() {
		if (isRefreshing) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		
	}
	
	
	/**
	 * Sends the current page number as p with the token, showing the loading dialog whose cancel
	 * listener is bound to this activity.
	 */
	final void loadLocations() {
		isRequesting = true;
		loadingDialog.setOnCancelListener(new SignListCancelListener(this));
		loadingDialog.show();

		RequestParams rp = new RequestParams();
		rp.put("p", page);
		rp.put("token", userInfo.getToken());

		HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/getLocation?session_token="
				+ userInfo.getSessionToken(), rp, new SignListResponseCallback(
				SignListActivity.this));
	}
	//adapter
	
	SignListAdapter adapter;
	
	@Override
	protected void initView() {
		emptyText = (TextView) findViewById(R.id.tv_null);
		setTitleText("签到");

		numberText = (TextView) findViewById(R.id.tv_number);

		listView = (XListView) findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		listView.setLoadMoreState(true, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new SignListRefreshListener(this));
		
		// Always starts from the first page when the view is built.
		page = 1;
		loadLocations();
	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		userInfo = App.getInstance().getUserInfo();
		
		adapter = new SignListAdapter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign_list;
	}

	@Override
	public void onClick(View v) {

	}

}
