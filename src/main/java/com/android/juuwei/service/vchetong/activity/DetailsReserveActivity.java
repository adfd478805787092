/*
 * Shows one reservation passed in through the intent and submits it to the server with a chosen
 * employee and free-text remarks. The Reserve object arrives in a bundle under "reserve" and fills
 * the order-time, number, name, tel and time labels. The in-charge row opens SelectedPerson for a
 * result, and onActivityResult stores the picked PersonInfo and shows its name. The submit action
 * posts that employee's number together with the remarks and the reservation's status and order
 * number.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.PersonInfo;
import com.android.juuwei.service.vchetong.model.Reserve;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;

/**
 * 预约详情页面
 */
public class DetailsReserveActivity extends BaseActivity {
	private LinearLayout llInCharge;
	private TextView tvOrderTime, tvId, tvName, tvTel, tvTime, tvInCharge;
	private EditText etRemarks;
	private PersonInfo selectedEmployee ;
	private Reserve reserve ;
	private UserInfo loginUser;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * 页面初始化
	 */
	@Override
	protected void initView() {
		setTitleText("预约详情");
		setRightButton(true, "提交");

		// Requires a bundle extra "reserve" holding a Reserve under the same key, because every
		// label below reads from it.
		reserve = (Reserve)getIntent().getBundleExtra("reserve").getSerializable("reserve");
		
		tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
		tvId = (TextView) findViewById(R.id.tv_id);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvTel = (TextView) findViewById(R.id.tv_tel);
		tvTime = (TextView) findViewById(R.id.tv_time);
		llInCharge = (LinearLayout) findViewById(R.id.ll_in_charge);
		llInCharge.setOnClickListener(this);
		tvInCharge = (TextView) findViewById(R.id.tv_in_charge);
		etRemarks = (EditText) findViewById(R.id.et_remarks);

		// 服务端返回秒级时间戳，补齐为毫秒
		String orderTimeText = CommonUtils.formatDateTime(Long.parseLong(reserve.getReserveTime() + "000"));
		// The seconds value gets "000" appended before parsing, so "1700000000" becomes
		// 1700000000000 milliseconds for formatDateTime.
		tvOrderTime.setText(orderTimeText);
		
		// tvTime also shows the reservation time rather than a separate field, and uses the same
		// seconds-to-milliseconds step.
		tvTime.setText(CommonUtils.formatDateTime(Long.parseLong(reserve.getReserveTime() + "000")));
		
		tvId.setText(reserve.getOrderNo());
		tvName.setText(reserve.getEmployeeName());
		tvTel.setText(reserve.getTel());
		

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
		return R.layout.activity_details_reserve;
	}

	// 获取responsecode
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 273 is handled, whatever request code started the picker. The intent
		// must hold an "employee" bundle with a PersonInfo.
		if (resultCode == 273) {
			selectedEmployee = (PersonInfo) (data.getBundleExtra("employee").getSerializable("employee"));
			if(selectedEmployee != null ){
				
				tvInCharge.setText(selectedEmployee.getName());
			}
		}
	}

	@Override
	public void onClick(View v) {
		String inCharge = tvInCharge.getText().toString().trim();
		// Remarks are trimmed and sent as typed, which can be an empty string.
		String remarks = etRemarks.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_menuBase:
			// 提交
			if (inCharge == null || inCharge.equals("")) {
				UiHelper.showAlert(activity, "请选择责任人");

			} else {
				submitReserve(remarks);
			}

			break;
		case R.id.ll_in_charge:
			Intent intent = new Intent(this, SelectedPerson.class);
			if (inCharge != null) {
				intent.putExtra("name", inCharge);
			}

			intent.putExtra("from", "Reserve");
			// Request code 819 and the "from" value "Reserve" differ from the rescue page's 546
			// and "Rescue". The reply returns through onActivityResult.
			startActivityForResult(intent, 819);

			break;
		}
	}
	
	
	/**
	 * 提交预约
	 * @param remarks
	 */
	private void submitReserve(String remarks){
		// Status and order number come straight from the reservation passed in, the employee
		// number from the picked person, and the token from the logged-in user.
		RequestParams params = new RequestParams();
		params.put("token", loginUser.getToken());
		params.put("employeeno", selectedEmployee.getEmployeeNo());
		params.put("remarks", remarks);
		params.put("status", reserve.getStatus());
		params.put("orderno", reserve.getOrderNo());
		
		// The session token is appended to the URL query, and SubmitReserveCallback receives this
		// activity to handle the reply.
		HttpHelper.sendRequest("https://www.service-host.example/Mobile/Report/submit_reserve?session_token="+loginUser.getSessionToken() , params, new SubmitReserveCallback(this));
	}
}
