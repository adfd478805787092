/*
 * Shows notices in a pull-to-refresh list that loads one page per request. initData fetches the
 * preferences, the current user and the list adapter. initView uses the adapter and the user, so
 * initData must run before it. initView then sets up the list, resets to page 1 and sends the
 * first request. Replies go to NoticeResponseCallback, and pull or load-more gestures go to
 * NoticePullRefreshListener. The right-hand button opens the publish screen.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.loopj.android.http.RequestParams;

/*
 * 公告列表界面
 */

public class NoticeActivity extends BaseActivity {
	
	XListView listView;
	/**
	 * Chooses which XListView indicator stopLoading ends: the pull-refresh one when true, the
	 * load-more one otherwise.
	 */
	boolean refreshing;
	NoticeListAdapter adapter;
	TextView emptyView;

	/**
	 * Sent to the server as parameter "p"; initView resets it to 1 before the first load.
	 */
	int page = 1;
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private UserInfo user;
	
	/**
	 * 停止刷新
	 */
	final void stopLoading() {
		if (refreshing) {
			listView.stopRefresh();
		} else
			listView.stopLoadMore();
	};
	
	
	/**
	 * 请求公告列表
	 */
	final void loadNotices() {
		// isRequesting and loadingDialog come from BaseActivity; the cancel listener is attached
		// before the request goes out, so cancelling can reach this activity.
		isRequesting = true;
		loadingDialog.setOnCancelListener(new NoticeCancelListener(this));

		RequestParams params = new RequestParams();
		params.put("token", user.getToken());
		params.put("p", page);

		// The session token travels in the query string, while the token and page number go in the
		// request parameters.
		HttpHelper.sendRequest("https://www.autoservice.example/Mobile/OA/getNotice?session_token=" + user.getSessionToken(),
				params, new NoticeResponseCallback(this));
	}
	
	@Override
	protected void initView() {
		emptyView = (TextView) findViewById(R.id.tv_null);	
		
		setTitleText("公告");
		
		rightView.setVisibility(View.VISIBLE);
		// The right button is handled in onClick under tv_menuBase, which opens
		// NoticePublishActivity.
		setRightButton(true,"发布");

		listView = (XListView)findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		// 开启上拉加载功能
		listView.setLoadMoreState(true, true);
		
		// The adapter must already exist here; it is created in initData.
		listView.setAdapter(adapter);
		listView.setXListViewListener(new NoticePullRefreshListener(this));

		page = 1;
		loadNotices();	
	}

	@Override
	protected void initData() {
		preferences = App.getInstance().getPrefs();
		editor = preferences.edit();
		user = App.getInstance().getUserInfo();
		
		adapter =new NoticeListAdapter(this);
		
	}

	@Override
	protected int getLayoutId() {
		
		return R.layout.activity_notice;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menuBase:
			startActivity(new Intent(activity,NoticePublishActivity.class));
			break;
		}
		
	}

}
