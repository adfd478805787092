/*
 * Shows the signed-in user's approval tasks in a paged pull-to-refresh list, with three icons that
 * open the leave, evection and reimburse approval screens. BaseFragment calls initData and then
 * initView. initView wires the list to the adapter and to a refresh listener, resets page to 1,
 * and calls loadTasks. loadTasks shows the shared loading dialog and posts the user's token,
 * employee number, dw=1 and page. The helper listeners get this fragment and share its
 * package-private state (isRefreshing, page, adapter, emptyView).
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalReimburseActivity;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.loopj.android.http.RequestParams;

public class ApprovalOneFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Created in initData, so it already exists when initView attaches it to the list.
	 */
	ApprovalAdapter adapter;
	XListView listView;
	TextView emptyView;
	
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private UserInfo user;
	/**
	 * Chooses which list animation stopRefresh ends: true for a pull-down refresh, false for a
	 * load-more. It is not assigned in this class.
	 */
	boolean isRefreshing;
	/**
	 * One-based page number sent as "p". loadTasks sends whatever value it holds at call time.
	 */
	int page = 1;
	private ImageView leaveIcon;
	private ImageView evectionIcon;
	private ImageView reimburseIcon;
	
	/**
	 * Stops exactly one of the two list indicators per call, either the pull-down header or the
	 * load-more footer, depending on isRefreshing.
	 */
	final void stopRefresh() {
		if (isRefreshing) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
	
	/**
	 * Needs user from initData, because its token, employee number and session token are read
	 * here. A fresh cancel listener bound to this fragment is installed on each call.
	 */
	final void loadTasks() {
		loading = true;
		
		// The listener is set before show, so cancelling the dialog reaches it. BaseFragment makes
		// the dialog cancelable.
		dialog.setOnCancelListener(new ApprovalOneCancelListener(this));
		dialog.show();
		
		RequestParams params = new RequestParams();
		params.put("token", user.getToken());
		// dw is fixed at 1 here. ApprovalTwoFragment posts 0 to the same endpoint.
		params.put("dw", 1);
		params.put("tasker", user.getEmployeeNo());
		params.put("p", page);
		
		// The session token goes in the query string, while every other value travels in the
		// request params.
		HttpHelper.sendRequest("https://api.service.example/Mobile/OA/getApproveTask?session_token="
				+ user.getSessionToken(),
				params, new ApprovalOneResponseListener(this));
	}

	@Override
	protected void initData() {
		// Runs before initView, so user and adapter are ready when the list is built and the first
		// load starts.
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		user = App.getInstance().getUserInfo();
		adapter = new ApprovalAdapter(this);
	}

	@Override
	protected void initView() {
		emptyView = (TextView) rootView.findViewById(R.id.tv_null);
		leaveIcon = (ImageView) rootView.findViewById(R.id.iv_leave);
		evectionIcon = (ImageView) rootView.findViewById(R.id.iv_evection);
		reimburseIcon = (ImageView) rootView.findViewById(R.id.iv_reimburses);
		leaveIcon.setOnClickListener(this);
		leaveIcon.setOnClickListener(this);
		reimburseIcon.setOnClickListener(this);
		evectionIcon.setOnClickListener(this);
		
		listView = (XListView) rootView.findViewById(R.id.xlv_base);
		listView.setPullRefreshEnable(true);
		listView.setLoadMoreState(true, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ApprovalOneRefreshListener(this));

		// Resets the page so the first request always asks for page 1.
		page = 1;
		loadTasks();
	}	

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_approval_1;
	}

	@Override
	public void onClick(View v) {
		// Maps each icon id to the screen it opens. Any other id falls through to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.iv_leave:
			startActivity(new Intent(getActivity(), ApprovalLeaveActivity.class));
			break;
		case R.id.iv_evection:
			startActivity(new Intent(getActivity(), ApprovalEvectionActivity.class));
			break;
		case R.id.iv_reimburses:
			startActivity(new Intent(getActivity(),
					ApprovalReimburseActivity.class));
			break;
		default:
			break;
		}
	}
}
