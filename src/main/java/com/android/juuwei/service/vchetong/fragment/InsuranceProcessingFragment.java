/*
 * Lists insurance tasks with status 1 in a paged pull-to-refresh list. initView attaches the
 * adapter and refresh listener, resets page to 1 and calls loadInsurance. loadInsurance shows the
 * shared loading dialog and posts the user's phone number, token, status 1 and page.
 * InsuranceProcessingCallback and the refresh listener receive this fragment and work on its
 * package-private page, isRefreshing, adapter and emptyView.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.loopj.android.http.RequestParams;

public class InsuranceProcessingFragment extends BaseFragment implements View.OnClickListener {
	InsuranceProcessingAdapter adapter;
	XListView listView;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private UserInfo user;
	/**
	 * Picks which list animation stopRefresh ends: header if true, footer if false. It is assigned
	 * outside this class.
	 */
	boolean isRefreshing;
	TextView  emptyView;
	/**
	 * One-based page sent as "p". initView sets it to 1 before the first request.
	 */
	int page = 1;
	/**
	 * Ends either the pull-down header or the load-more footer, depending on isRefreshing.
	 */
	final void stopRefresh() {
		if (isRefreshing) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
	/**
	 * Reads the phone number, token and session token from user, so initData must already have
	 * run. It installs a fresh cancel listener bound to this fragment on each call.
	 */
	final void loadInsurance() {
		System.out.println("----获取保险任务列表1--");
		loading = true;
		
		dialog.setOnCancelListener(new InsuranceProcessingCancelListener(this));
		dialog.show();
		
		System.out.println("-----user.getTel()--"+user.getTel());
		RequestParams params = new RequestParams();
		params.put("tel", user.getTel());
		params.put("token", user.getToken());
		// Status 1 sits between the status 0 and status 2 lists that share this endpoint.
		params.put("status", 1);
		params.put("p", page);
		
		HttpHelper.sendRequest("https://api.service.example/Mobile/Report/getInsuranceList?session_token=" + user.getSessionToken(), params,
				new InsuranceProcessingCallback(this));
	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		user = App.getInstance().getUserInfo();
		// Created before initView so setAdapter has an adapter to attach.
		adapter = new InsuranceProcessingAdapter(this);
	}

	@Override
	protected void initView() {
		emptyView = (TextView) rootView.findViewById(R.id.tv_null);
		listView = (XListView) rootView.findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		listView.setLoadMoreState(true, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new InsuranceProcessingRefreshListener(this));

		// Resets the page so the first request covers page 1.
		page = 1;
		loadInsurance();

	}	

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_base_xl;
	}

	@Override
	public void onClick(View v) {	
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();		
	}
}
