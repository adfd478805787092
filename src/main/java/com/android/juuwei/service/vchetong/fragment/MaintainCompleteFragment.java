/*
 * Lists maintenance tasks with status 2 in a paged pull-to-refresh list. initView attaches the
 * adapter and refresh listener, resets page to 1 and calls loadMaintain. loadMaintain shows the
 * shared loading dialog and posts the user's phone number, token, status 2 and page.
 * MaintainCompleteCallback and the refresh listener receive this fragment and read or update its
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

public class MaintainCompleteFragment extends BaseFragment implements View.OnClickListener {
	MaintainCompleteAdapter adapter;
	XListView listView;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private UserInfo user;
	/**
	 * Tells stopRefresh which animation is running, pull-down or load-more. It is assigned outside
	 * this class.
	 */
	boolean isRefreshing;
	TextView emptyView;
	/**
	 * One-based page sent as "p". The value at call time is what the server receives.
	 */
	int page = 1;
	/**
	 * Stops the header when refreshing, otherwise the footer, and never both.
	 */
	final void stopRefresh() {
		if (isRefreshing) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
	/**
	 * Needs user from initData. It marks loading, shows the dialog with a new cancel listener, and
	 * then posts the request.
	 */
	final void loadMaintain() {
		System.out.println("----获取养修任务列表2--");
		loading = true;
		
		dialog.setOnCancelListener(new MaintainCompleteCancelListener(this));
		dialog.show();
		
		System.out.println("-----user.getTel()--"+user.getTel());
		RequestParams params = new RequestParams();
		params.put("tel", user.getTel());
		params.put("token", user.getToken());
		// Status 2 is the only request value that differs from MaintainAppointmentFragment's
		// status 0.
		params.put("status", 2);
		params.put("p", page);
		
		HttpHelper.sendRequest("https://api.service.example/Mobile/Report/getMaintainList?session_token=" + user.getSessionToken(), params,
				new MaintainCompleteCallback(this));
	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		user = App.getInstance().getUserInfo();
		// Created before initView so the list can be given its adapter.
		adapter = new MaintainCompleteAdapter(this);
	}

	@Override
	protected void initView() {
		emptyView = (TextView) rootView.findViewById(R.id.tv_null);
		listView = (XListView) rootView.findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		listView.setLoadMoreState(true, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new MaintainCompleteRefreshListener(this));

		// Resets the page so the first request covers page 1.
		page = 1;
		loadMaintain();
		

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
