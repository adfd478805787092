/*
 * Shows the current employee's own check-ins in a paged pull-to-refresh list, under a name header.
 * initData supplies userInfo and the adapter, which initView then binds before loading page 1.
 * Replies go to SignMineResponseCallback and gestures to SignMineRefreshListener. Both are built
 * with this activity and can reach page, isRefreshing and the loading methods through package
 * access.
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

public class SignMineActivity extends BaseActivity {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private UserInfo userInfo;

	private TextView nameText, timesText;

	XListView listView;
	boolean isRefreshing;

	TextView emptyText;

	int page = 1;

	/**
	 * true stops the pull-down refresh, false stops load-more, matching whichever gesture set
	 * isRefreshing.
	 */
	final void finishLoading() {
		if (isRefreshing) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}

	}

	// adapter

	SignMineAdapter adapter;

	/**
	 * Sends the employee number so only this user's records come back, along with the current page
	 * as p.
	 */
	final void loadMyLocations() {
		isRequesting = true;
		loadingDialog.setOnCancelListener(new SignMineCancelListener(this));
		loadingDialog.show();

		RequestParams rp = new RequestParams();
		rp.put("token", userInfo.getToken());
		rp.put("employeeno", userInfo.getEmployeeNo());
		rp.put("p", page);

		HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/getMyLocation?session_token="
				+ userInfo.getSessionToken(), rp, new SignMineResponseCallback(
				SignMineActivity.this));
	}

	@Override
	protected void initView() {
		emptyText = (TextView) findViewById(R.id.tv_null);
		setTitleText("签到");

		nameText = (TextView) findViewById(R.id.tv_name);
		timesText = (TextView) findViewById(R.id.tv_times);
		// userInfo comes from initData, which therefore has to run before this method.
		nameText.setText(userInfo.getEmployeeName());

		listView = (XListView) findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		listView.setLoadMoreState(true, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new SignMineRefreshListener(this));
		
		page = 1;
		loadMyLocations();

	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		userInfo = App.getInstance().getUserInfo();

		adapter = new SignMineAdapter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign_mine;
	}

	@Override
	public void onClick(View v) {

	}

}
