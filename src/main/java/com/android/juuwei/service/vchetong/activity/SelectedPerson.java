/*
 * Lists the staff of one department so a person can be chosen. initView reads the name and origin
 * extras, maps the origin to a department code and requests that department's staff. The reply
 * goes to SelectedPersonResponseCallback, which is given this activity. The adapter and items
 * fields are package-private, so classes in this package can reach them.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectedPerson extends BaseActivity {
	private UserInfo userInfo;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private ListView listView;
	
	
	TextView nameText;


	@Override
	protected void initView() {
		setTitleText("委派");
		nameText = (TextView) findViewById(R.id.tv_selete_text);
		

		Intent it = getIntent();
		//get name
		String name = it.getStringExtra("name");
		// The name extra is optional; without it the text from the layout stays.
		if (name != null) {
			nameText.setText(name);
		}
		
		adapter = new SelectedPersonAdapter(SelectedPerson.this);
		items = new ArrayList();
		
		listView = (ListView) findViewById(R.id.listView);
		// bind the data
		listView.setAdapter(adapter);
		String from = it.getStringExtra("from");
		// Origin to code: Rescue 3, Reserve 1, Maintain 2, Insurance 4, and any other origin
		// leaves type null. The from extra must be present, since equals is called on it. Opening
		// from Reserve sends dpno "1".
		String type = null;
		if (from.equals("Rescue")) {
			type = "3";
		} else if (from.equals("Reserve")) {
			type = "1";
		} else if (from.equals("Maintain")) {
			type = "2";
		} else if (from.equals("Insurance")) {
			type = "4";
		}
		requestDepartments(type);

	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		userInfo = App.getInstance().getUserInfo();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_selected_name;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Sets isRequesting and shows the loading dialog with its cancel listener before sending. The
	 * session token goes in the URL query and the token in the body. It reads userInfo, so
	 * initData must have run first.
	 */
	private void requestDepartments(final String type) {
		System.out.println("----获取对应部门的员工信息 --");
		isRequesting=true;
		loadingDialog.setOnCancelListener(new SelectedPersonCancelListener(this));
		loadingDialog.show();
		
		RequestParams rp = new RequestParams();
		rp.put("dpno", type);
		rp.put("token", userInfo.getToken());

		HttpHelper.sendRequest("https://www.carservice.example/Mobile/Report/getDepList?session_token="
				+ userInfo.getSessionToken(), rp,
				new SelectedPersonResponseCallback(SelectedPerson.this));
	}
	
	
	
	
	// adapter
	SelectedPersonAdapter adapter;
	List items;
	
	

}
