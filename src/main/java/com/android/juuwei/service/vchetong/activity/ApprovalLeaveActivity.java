/*
 * Builds a new leave request and posts it to the creatApprove endpoint. The user picks an approver
 * through SelectedPerson2, and onActivityResult stores that pick in approverContact. The user
 * picks start and end days through two pickers. Their listeners are built with this activity and
 * are in the same package, so they can reach the package-private startDate, endDate, lastDay and
 * day views. Tapping commit checks that the content, the approver and the three date fields are
 * set. submitLeave then sends them with the user's tokens, and the reply goes to
 * LeaveSubmitCallback.
 */
package com.android.juuwei.service.vchetong.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.pickerview.TimePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 我要请假
 */
public class ApprovalLeaveActivity extends BaseActivity {
	
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private UserInfo userInfo;

	//开始时间
	String startDate;
	//结束时间
	String endDate;
	//天数
	String lastDay;
	
	private LinearLayout startTimeLayout;
	private LinearLayout endTimeLayout;
	private LinearLayout approverLayout;
	TextView dayCountView;
	/**
	 * Built with this activity and attached to contentEdit in initView.
	 */
	private TextWatcher contentWatcher = new InputLimitWatcher(this);
	private EditText contentEdit;
	private TextView commitView;
	TextView textLengthView;
	TextView startDayView;
	TextView endDayView;
	private TextView approverView;
	/**
	 * Assigned only in onActivityResult. submitLeave reads its number and name directly.
	 */
	private Approver approverContact;
	
	//时间选择器
    private TimePopupWindow startPicker; 
	private TimePopupWindow endPicker;
	
	/**
	 * 请求请假
	 */
	private void submitLeave(String date, String reason,String sendPerson,String takePerson,String destination){
		// The flag and the dialog's cancel listener are set before the dialog is shown, so a
		// cancel during the request reaches ApprovalLeaveCancelListener.
		isRequesting = true;
		loadingDialog.setOnCancelListener(new ApprovalLeaveCancelListener(this));
		loadingDialog.show();
        RequestParams params = new RequestParams();
        // Only the common approval fields are sent here: there are no trip members, no destination
        // and no order number.
        params.put("md", 0);
        params.put("token",userInfo.getToken());
        params.put("creater", userInfo.getEmployeeNo());
        params.put("createName", userInfo.getEmployeeName());
        // approverContact must be non-null here, while the commit check only looks at the text in
        // the approver view.
        params.put("approver", approverContact.getEmployeeNo());
        params.put("approveName", approverContact.getName());
        params.put("title", userInfo.getEmployeeName()+"的请假申请");
		params.put("type", 1);
		params.put("starttime", startDate);
		params.put("endtime", endDate);
		params.put("lastday", lastDay);
		params.put("content", reason);
		HttpHelper.sendRequest("https://www.oa-service.example/Mobile/OA/creatApprove?session_token=" + userInfo.getSessionToken(), params, 
				new LeaveSubmitCallback(this));
	}
	
	/**
	 * Prints only the year, month and day, using a new formatter on each call in the default time
	 * zone.
	 */
	static String formatDay(Date d) {
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
		return sdf3.format(d);

	}
	
	
	/**
	 * Returns the start of the given day as epoch seconds in text. Round-tripping through
	 * formatDay drops the time of day, and dividing by 1000 drops the milliseconds. For example, a
	 * local midnight of 86400000 ms gives "86400".
	 */
	final String toTimestamp(Date d) {
		String data = formatDay(d);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			d = format.parse(data);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		String time =  d.getTime() / 1000 + "";
		System.out.println("----time--" + time);
		return time;
	}
	
	
	private void initPickers() {
		// Both pickers choose whole days only, and each listener is given this activity.
		startPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        startPicker.setOnTimeSelectListener(new ApprovalLeaveStartDateListener(this));
        endPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        endPicker.setOnTimeSelectListener(new ApprovalLeaveEndDateListener(this));
	}
	@Override
	protected void initView() {
		setTitleText("我要请假");
		startTimeLayout = (LinearLayout) findViewById(R.id.ll_start_time);
		endTimeLayout = (LinearLayout) findViewById(R.id.ll_end_time);
		approverLayout = (LinearLayout) findViewById(R.id.ll_approver);
		dayCountView = (TextView) findViewById(R.id.tv_day);
		contentEdit = (EditText) findViewById(R.id.et_content);
		contentEdit.addTextChangedListener(contentWatcher);
		commitView = (TextView) findViewById(R.id.tv_commit);
		approverView = (TextView) findViewById(R.id.tv_approver);
		textLengthView = (TextView) findViewById(R.id.tv_textLength);
		startDayView = (TextView) findViewById(R.id.tv_start_day);
		endDayView = (TextView) findViewById(R.id.tv_end_day);
		approverLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		commitView.setOnClickListener(this);
		
		initPickers();
	}

	@Override
	protected void initData() {
		sharedPrefs =App.getInstance().getPrefs();
		prefsEditor = sharedPrefs.edit();
		userInfo = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_leave;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 273 counts as a pick, and the Approver is read from the "contect"
		// bundle. A null Approver keeps the previous choice.
		if(resultCode == 273){
			approverContact = (Approver) data.getBundleExtra("contect").getSerializable("contect");
			if (approverContact != null) {
				approverView.setText(approverContact.getName());
			}
		}
	}


	@SuppressLint("SimpleDateFormat") @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_approver:
			//选择人
			startActivityForResult(new Intent(activity, SelectedPerson2.class), 0);
			break;
		case R.id.ll_start_time:
			//选择开始时间
			startPicker.showAtLocation(startTimeLayout ,Gravity.BOTTOM ,0,0, new Date());
			break;
		case R.id.ll_end_time:
			//选择结束时间
			endPicker.showAtLocation(startTimeLayout ,Gravity.BOTTOM ,0,0, new Date());
			break;
		case R.id.tv_commit:
			//提交申请
			String contentStr = contentEdit.getText().toString().trim();
			String approverStr = approverView.getText().toString().trim();
			// Content and approver text must be non-empty, and startDate, endDate and lastDay must
			// be non-null. Otherwise a toast asks the user to complete the form and nothing is
			// sent.
			if (contentStr.length() == 0 || approverStr.length() == 0 || startDate == null 
					|| endDate == null || lastDay == null) {
				UiHelper.showToast(activity, "请完善申请");
			} else {
				// The content goes untrimmed as the reason.
				submitLeave(null,contentEdit.getText().toString(),null,null,null);
			}
			break;
		default:
			break;
		}
	}
	
}
