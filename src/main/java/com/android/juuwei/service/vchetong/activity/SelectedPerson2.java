/*
 * Loads a contact list into a ListView. initData fetches the user info and builds the adapter.
 * initView then binds that adapter and starts the request, so it relies on initData having run
 * first. The reply is handled by SelectedPerson2ResponseCallback, constructed with this activity.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;

public class SelectedPerson2 extends BaseActivity {
	private UserInfo userInfo;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private ListView listView;

	@Override
	protected void initView() {
		listView = (ListView) findViewById(R.id.lv_contect);
		// bind the data
		listView.setAdapter(adapter);
		requestContacts();


	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		userInfo = App.getInstance().getUserInfo();
		// adapter
		adapter = new SelectedPerson2Adapter(this);
		

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contect;
	}

	@Override
	public void onClick(View v) {

	}

	// adapter
	SelectedPerson2Adapter adapter;
	
	
	
	/**
	 * Follows the same loading steps as other screens: flag set, dialog shown with a cancel
	 * listener, then a request that carries only the token in its body.
	 */
	private void requestContacts() {
		System.out.println("----获取电话本--");
		isRequesting = true;
		loadingDialog
				.setOnCancelListener(new SelectedPerson2CancelListener(this));
		loadingDialog.show();
		RequestParams rp = new RequestParams();
		rp.put("token", userInfo.getToken());
		HttpHelper.sendRequest("https://www.carservice.example/Mobile/Report/getContact?session_token="
				+ userInfo.getSessionToken(), rp, new SelectedPerson2ResponseCallback(SelectedPerson2.this));
	}

}
