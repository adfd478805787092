/*
 * Shows one rescue record passed in through the intent and lets the user hand it to another
 * employee. The record arrives serialized in a bundle under the key "rescue". It fills the tel,
 * address, number, name and start-time labels. Tapping the in-charge row opens SelectedPerson for
 * a result, and onActivityResult keeps the returned PersonInfo in selectedEmployee and shows its
 * name. The submit action then sends that employee's number and the rescue number to the server,
 * and tapping the address passes the same record on to PlaceActivity.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.PersonInfo;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;

/**
 * 救援详情页面
 * 
 */
public class DetailsRescueActivity extends BaseActivity {
	private LinearLayout llInCharge;
	private TextView tvTel,tvAddress,tvId,tvName,tvInCharge,tvTime;
	private UserInfo loginUser;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Set only by onActivityResult. submitRescue reads its employee number, so a person must have
	 * been picked before a submit reaches the request.
	 */
	private PersonInfo selectedEmployee ;
	private RecordInfo rescue ;

	/**
	 * 页面初始化
	 */
	@Override
	protected void initView() {
		setTitleText("救援详情");
		setRightButton(true, "提交");
		
		// The caller must put a bundle extra named "rescue" holding a RecordInfo under the same
		// key. Every label filled below reads from it, so this line has to run before them.
		rescue = (RecordInfo)getIntent().getBundleExtra("rescue").getSerializable("rescue");
	
		llInCharge = (LinearLayout) findViewById(R.id.ll_in_charge);
		llInCharge.setOnClickListener(this);
		tvInCharge = (TextView) findViewById(R.id.tv_in_charge);
		tvTel = (TextView) findViewById(R.id.tv_tel);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvAddress.setOnClickListener(this);
		tvId = (TextView) findViewById(R.id.tv_id);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvTime = (TextView) findViewById(R.id.tv_time);
		
		tvTel.setText(rescue.getTel());
		tvAddress.setText(rescue.getAddress());
		tvId.setText(rescue.getRescueNumber());
		tvName.setText(rescue.getEmployeeName());
		
		// 服务端返回秒级时间戳，补齐为毫秒
		String time = CommonUtils.formatDateTime(Long.parseLong(rescue.getStartTime() + "000"));
		// time holds the formatted start time. For example, a start time "1700000000" was parsed
		// as 1700000000000 and handed to formatDateTime as milliseconds.
		tvTime.setText(time);
		
		
		
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		
		loginUser = App.getInstance().getUserInfo();
		
	}

	/**
	 * 获取当前页面的布局id
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_details_rescue;
	}

	// 获取responsecode
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, not the request code 546 used when starting
		// SelectedPerson. The returned intent must carry an "employee" bundle with a PersonInfo
		// under the same key.
		if (resultCode == 273) {
			selectedEmployee = (PersonInfo) (data.getBundleExtra("employee").getSerializable("employee"));
			if(selectedEmployee != null ){
				
				tvInCharge.setText(selectedEmployee.getName());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Read before the switch so that both the submit check and the picker launch see the
		// currently shown name, trimmed of spaces.
		String inCharge = tvInCharge.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_menuBase:
			// 提交
			System.out.println("------inCharge---" + inCharge);
			// An empty label means no person has been chosen yet, so an alert is shown and nothing
			// is sent.
			if (inCharge == null || inCharge.equals("")) {
				UiHelper.showAlert(activity, "请选择责任人");

			} else {
				submitRescue(selectedEmployee.getEmployeeNo(),rescue.getRescueNumber());
			}

			break;
		case R.id.ll_in_charge:
			// Opened for a result with request code 546, along with the current name and the
			// source tag "Rescue". The reply comes back through onActivityResult.
			Intent intent = new Intent(this, SelectedPerson.class);
			if (inCharge != null) {
				intent.putExtra("name", inCharge);
			}

			intent.putExtra("from", "Rescue");
			startActivityForResult(intent, 546);

			break;
		case R.id.tv_address:
			Intent placeIntent = new Intent(activity, PlaceActivity.class);

			Bundle bundle = new Bundle();
			// The rescue record is wrapped in a bundle under "rescue", the same shape this page
			// reads in initView.
			bundle.putSerializable("rescue", rescue);

			placeIntent.putExtra("rescue", bundle);

			startActivity(placeIntent);
			break;
		}
	}

	
	/**
	 * 提交救援任务给其他员工
	 * @param employeeno
	 * @param orderno
	 */
	private void submitRescue(String employeeno,String orderno){
	
		System.out.println("-----提交救援任务给其他员工----");
		System.out.println("--------employeeno-"+employeeno);
		System.out.println("--------orderno-"+orderno);
		// The body carries the login token, the chosen employee number, and the rescue number as
		// orderno. The session token goes in the URL query instead.
		RequestParams params = new RequestParams();
		params.put("token", loginUser.getToken());
		params.put("employeeno", employeeno);
		params.put("orderno", orderno);

		// The reply is handled by SubmitRescueCallback, which is given this activity.
		HttpHelper.sendRequest("https://www.service-host.example/Mobile/Report/submit_resuce?session_token="+loginUser.getSessionToken() , params, new SubmitRescueCallback(this));
	}
}
