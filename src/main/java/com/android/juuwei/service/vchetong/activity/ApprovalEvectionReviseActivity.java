/*
 * Edits an existing business-trip approval and sends it again. loadApproval copies the Approval
 * passed in the launching Intent into the form and into the startDate, endDate, lastDay,
 * approverId and approverName fields. The date pickers' listeners and the approver picker's result
 * can later overwrite those fields. Tapping commit checks the form, and submitEvection posts the
 * fields, together with the existing order number, to the creatApprove endpoint. The listener and
 * callback classes are in this package and are built with this activity, so they can reach its
 * package-private fields and toTimestamp.
 */
package com.android.juuwei.service.vchetong.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.pickerview.TimePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 修改出差的申请
 */
public class ApprovalEvectionReviseActivity extends BaseActivity {
	
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private UserInfo userInfo;

	//开始时间
	String startDate;
	//结束时间
	String endDate;
	//天数
	String lastDay;
	//开始时间差
	long startSeconds;
	//结束时间差
	long endSeconds;
	
	private LinearLayout startTimeLayout;
	private LinearLayout endTimeLayout;
	private LinearLayout approverLayout;
	TextView dayCountView;
	/**
	 * Built with this activity at field initialization and attached to contentEdit in initView
	 * before loadApproval runs, so the content loaded there also passes through the watcher.
	 */
	private TextWatcher contentWatcher = new ReviseRemarkWatcher(this);
	private EditText contentEdit;
	private TextView commitView;
	TextView textLengthView;
	TextView startDayView;
	TextView endDayView;
	private TextView approverView;
	private ImageView personImage;
	
	//时间选择器
    private TimePopupWindow startTimePicker; 
	private TimePopupWindow endTimePicker;
	
	private EditText destinationEdit;
	private EditText personEdit;
	
	/**
	 * Set only when the approver picker returns a contact. Its name and number are copied into
	 * approverName and approverId, and those two fields are what the request sends.
	 */
	private Approver approverContact;
	//审批详情
	private Approval approvalInfo;
	//审批人编号
	private String approverId;
	//审批人姓名
	String approverName;
	/**
	 * 提交出差申请
	 */
	private void submitEvection(String date, String reason,String sendPerson,String takePerson,String destination){
		// isRequesting is raised and the cancel listener is set before the dialog is shown, so
		// cancelling the dialog during this request reaches ReviseCancelListener.
		isRequesting = true;
		loadingDialog.setOnCancelListener(new ReviseCancelListener(this));
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.put("md", 1);
        params.put("token",userInfo.getToken());
        params.put("creater", userInfo.getEmployeeNo());
        params.put("createName", userInfo.getEmployeeName());
        params.put("approver", approverId);
        params.put("approveName", approverName);
        params.put("title", userInfo.getEmployeeName()+"的出差申请");
		params.put("type", 2);
		params.put("starttime", startDate);
		params.put("endtime", endDate);
		// startDate and endDate are sent as they are stored. After loadApproval they hold the
		// approval's epoch-second strings, unless a picker listener has since replaced them.
		params.put("lastday", lastDay);
		params.put("content", reason);
		params.put("tripPerson", takePerson);
		params.put("remark", destination);
		// The order number comes from the approval read in loadApproval, so approvalInfo must be
		// non-null by the time a commit happens.
		params.put("orderno", approvalInfo.getOrderNo());
		HttpHelper.sendRequest("https://www.oa-service.example/Mobile/OA/creatApprove?session_token=" + userInfo.getSessionToken(), params, 
				new ReviseSubmitResponseCallback(this, reason, destination, takePerson));
	}
	
	/**
	 * Builds a new formatter on every call and prints only the year, month and day in the default
	 * time zone, dropping the time of day.
	 */
	static String formatDay(Date d) {
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
		return sdf3.format(d);

	}
	
	
	/**
	 * Returns the start of the given day as epoch seconds in text. formatDay prints the day,
	 * parsing that text back gives local midnight, and dividing by 1000 drops the milliseconds.
	 * For example, a midnight of 86400000 ms gives "86400".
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
	
	private void loadApproval(){
		// The launching Intent must carry a bundle under "approve". Without it, getBundleExtra
		// returns null and the chained call throws before the null check below.
		approvalInfo = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
		if(approvalInfo != null){
			approverName = approvalInfo.getApproverName();
			approverId = approvalInfo.getApproverId();
			approverView.setText(approverName);
			destinationEdit.setText(approvalInfo.getDestination());
			// Appending "000" turns the epoch-second text into milliseconds, so "1400" becomes
			// 1400000. The stored value must be plain digits, or parseLong throws.
			long startTimeLong = Long.parseLong(approvalInfo.getStartTime()+"000");
			//开始时间
			startDate = approvalInfo.getStartTime();
			String startTime = CommonUtils.formatDate(startTimeLong);
			startDayView.setText(startTime);
			long endTimeLong = Long.parseLong(approvalInfo.getEndTime()+"000");
			endDate = approvalInfo.getEndTime();
			String endTime= CommonUtils.formatDate(endTimeLong);
			endDayView.setText(endTime);
			
			lastDay = approvalInfo.getLastDay();
			dayCountView.setText(lastDay);
			personEdit.setText(approvalInfo.getMember());
			contentEdit.setText(approvalInfo.getContent());
			System.out.println("------start_time--111---" + startDate);
		}
		
	}
	private void initPickers() {

		startTimePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        startTimePicker.setOnTimeSelectListener(new ReviseStartTimeSelectListener(this));
        endTimePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        endTimePicker.setOnTimeSelectListener(new ReviseEndTimeSelectListener(this));
	}
	@Override
	protected void initView() {
		setTitleText("修改出差");
		destinationEdit = (EditText)findViewById(R.id.et_destination);
		personEdit = (EditText)findViewById(R.id.et_person);
		personImage = (ImageView)findViewById(R.id.iv_person);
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
		personImage.setOnClickListener(this);
		commitView.setOnClickListener(this);
		
		initPickers();
		// Runs last because it writes into the views looked up above.
		loadApproval();
	}

	@Override
	protected void initData() {
		sharedPrefs =App.getInstance().getPrefs();
		prefsEditor = sharedPrefs.edit();
		userInfo = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_evecation;
	}


	/**
	 * Only result code 273 is taken as a chosen approver, and the request code is not checked. The
	 * Approver is read from the "contect" bundle. A null contact leaves the current approver
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 273){
			approverContact = (Approver) data.getBundleExtra("contect").getSerializable("contect");
			if (approverContact != null) {
				approverView.setText(approverContact.getName());
				approverName = approverContact.getName();
				approverId = approverContact.getEmployeeNo();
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
			startTimePicker.showAtLocation(startTimeLayout ,Gravity.BOTTOM ,0,0, new Date());
			break;
		case R.id.ll_end_time:
			//选择结束时间
			endTimePicker.showAtLocation(startTimeLayout ,Gravity.BOTTOM ,0,0, new Date());
			break;
		case R.id.tv_commit:
			//提交申请
			String contentStr = contentEdit.getText().toString().trim();
			String personStr = personEdit.getText().toString().trim();
			String destinationStr = destinationEdit.getText().toString().trim();
			String approverStr = approverView.getText().toString().trim();
			// Content, approver text, destination and trip members must all be non-empty, and
			// endDate and lastDay must be set. Otherwise a toast asks the user to complete the
			// form and nothing is sent.
			if (contentStr.length() == 0 || approverStr.length() == 0 || "null".equals(startDate)
					|| endDate == null || lastDay == null 
					|| lastDay.length() == 0 || lastDay == null || destinationStr.length() == 0
					|| personStr.length() == 0) {
				UiHelper.showToast(activity, "请完善申请");
			} else {
				// The content is passed untrimmed, while the trip members and destination are
				// passed trimmed.
				submitEvection(null,contentEdit.getText().toString(),null,personStr,destinationStr);
			}
			break;
		default:
			break;
		}
	}
	
}
