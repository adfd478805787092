/*
 * Lists the user's contacts. On a connection it fetches them from the server with the user's
 * token, showing the loading dialog. Offline, it fills the adapter from a local contact cache. The
 * cache is opened in initData under a tag built from the token plus the employee number, so each
 * user gets their own cached data. The response callback receives this fragment and can reach its
 * adapter and cache.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.SharedPreferences;
import android.widget.ListView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.db.ContactInfoDbHelper;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.loopj.android.http.RequestParams;

public class ContectFragment extends BaseFragment {
	ContectAdapter adapter;
	private ListView listView;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private UserInfo user;
	/**
	 * Local contact store opened in initData. The offline branch of initView reads from it.
	 */
	ContactInfoDbHelper cache = null;
	
	/**
	 * Sends only the token as a param, and the session token in the query string. The results
	 * reach the adapter through the callback, not here.
	 */
	private void loadContacts() {
		System.out.println("----获取电话本--");
		loading = true;
		
		dialog.setOnCancelListener(new ContectCancelListener(this));
		dialog.show();
		
		RequestParams params = new RequestParams();
		params.put("token", user.getToken());		
		HttpHelper.sendRequest("https://api.service.example/Mobile/Report/getContact?session_token="
				+ user.getSessionToken(),params, new ContectResponseCallback(this));
	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		user = App.getInstance().getUserInfo();
		adapter = new ContectAdapter(this);	
		
		// The cache tag is the token followed by the employee number. For example, token "abc" and
		// employee number "42" give "abc42". String.valueOf turns a null token into "null" instead
		// of throwing.
		String cacheTag = new StringBuilder(String.valueOf(user.getToken())).append(user.getEmployeeNo()).toString();
		cache = ContactInfoDbHelper.getInstance(getActivity(), cacheTag, false);

	}

	@Override
	protected void initView() {
		listView = (ListView)rootView.findViewById(R.id.lv_contect);
		listView.setAdapter(adapter);

		// The network check decides between a server request and the cache. Only the online path
		// shows the dialog.
		if(CommonUtils.isNetworkConnected(getActivity())){
		System.out.println("-----getContect--");
		loadContacts();
		}else{
			// Offline: show the locally cached contacts
			System.out.println("-----网络异常--");
			// The offline path sends no request and sets no loading flag.
			adapter.setItems(cache.queryAll());
		}
	}	

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contect;
	}
}
