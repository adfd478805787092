/*
 * Lets the approver of a leave request view it and then agree or reject. initView fills the screen
 * from the Approval passed in the Intent and chooses which controls to show by status. Tapping
 * agree, reject or revise opens a confirmation AlertView. Its listeners are built with this
 * activity and can call the package-private reviewApproval. reviewApproval posts the order number
 * and a status to the reviewApproveTask endpoint and passes the reply to
 * ApprovalLeaveOtherResultCallback.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.bigkoo.alertview.AlertView;

/**
 * @description 请假申请审批人操作
 */
public class ApprovalLeaveOtherActivity extends BaseActivity {

	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private UserInfo userInfo;
	private TextView nameView, startTimeView, endTimeView, daysView, contentView;
	private TextView agreeView, disagreeView;
	private TextView createTimeView;
	/**
	 * These fields are package-private, so the listener and callback classes in this package can
	 * reach them.
	 */
	TextView reviseView;
	LinearLayout agreementLayout;
	TextView statusView;
	// 审批详情
	private Approval approvalInfo;

	/**
	 * 审批请求
	 */
	final void reviewApproval(String status) {
		// The status string is sent as given. The flag and the cancel listener are set before the
		// dialog is shown, so a cancel reaches ApprovalLeaveOtherCancelListener.
		isRequesting = true;
		loadingDialog.setOnCancelListener(new ApprovalLeaveOtherCancelListener(this));
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.put("token", userInfo.getToken());
		// approvalInfo is assigned in initView, so this must not run before it.
		params.put("orderno", approvalInfo.getOrderNo());
		params.put("status", status);
		HttpHelper.sendRequest("https://www.oa-service.example/Mobile/OA/reviewApproveTask?session_token="
				+ userInfo.getSessionToken(), params, new ApprovalLeaveOtherResultCallback(this));
	}

	@Override
	protected void initView() {
		reviseView = (TextView) findViewById(R.id.tv_revise);
		agreementLayout = (LinearLayout) findViewById(R.id.ll_agreement);
		statusView = (TextView) findViewById(R.id.tv_status);
		reviseView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.tv_name);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		daysView = (TextView) findViewById(R.id.tv_days);
		createTimeView = (TextView) findViewById(R.id.tv_create_time);
		contentView = (TextView) findViewById(R.id.tv_content);
		agreeView = (TextView) findViewById(R.id.tv_agree);
		disagreeView = (TextView) findViewById(R.id.tv_disagree);
		agreeView.setOnClickListener(this);
		disagreeView.setOnClickListener(this);
		// The Intent must carry an "approve" bundle holding a non-null Approval, because the title
		// and every field below read from it.
		approvalInfo = (Approval) getIntent().getBundleExtra("approve")
				.getSerializable("approve");
		setTitleText(approvalInfo.getCreateName() + "的请假申请");
		nameView.setText(approvalInfo.getCreateName());
		daysView.setText(approvalInfo.getLastDay());
		contentView.setText(approvalInfo.getContent());
		// Appending "000" turns the epoch-second text into milliseconds. Text that is not digits
		// would make parseLong throw.
		long startTimeLong = Long.parseLong(approvalInfo.getStartTime() + "000");
		String startTime = CommonUtils.formatDate(startTimeLong);
		startTimeView.setText(startTime);
		long endTimeLong = Long.parseLong(approvalInfo.getEndTime() + "000");
		String endTime = CommonUtils.formatDate(endTimeLong);
		endTimeView.setText(endTime);
		createTimeView.setText(CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getCreateTime() + "000")));
		// getStatus must be non-null. "1" shows the agree and reject row and hides revise. "2" and
		// "3" hide both and show a matching message. Any other value leaves these views as the
		// layout sets them.
		String status = approvalInfo.getStatus();
		if(status.equals("1")){
			//等待审批
			statusView.setText("等待您的审批中");
			agreementLayout.setVisibility(View.VISIBLE);
			reviseView.setVisibility(View.GONE);
		}else if(status.equals("2")){
			//已同意
			statusView.setText("您已同意该申请");
			agreementLayout.setVisibility(View.GONE);
			reviseView.setVisibility(View.GONE);
		}else if(status.equals("3")){
			//被驳回
			statusView.setText("该申请已被您驳回");
			agreementLayout.setVisibility(View.GONE);
			reviseView.setVisibility(View.GONE);
		}
	}


	@Override
	protected void initData() {
		sharedPrefs = App.getInstance().getPrefs();
		prefsEditor = sharedPrefs.edit();
		userInfo = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_leave_other;
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// All three cases open a cancelable confirmation that names the applicant. What happens on
		// confirm and on dismiss is left to the listener objects, each of which is given this
		// activity.
		case R.id.tv_revise:
			// 修改申请
			new AlertView("修改审批", "确认修改"
					+ approvalInfo.getCreateName() + "的请假申请吗", "取消", new String[] { "确定" },
					null, activity, AlertView.Style.Alert,
					new ApprovalLeaveOtherPendingListener(this)).setCancelable(true)
					.setOnDismissListener(new ApprovalLeaveOtherReviseDismissListener(this)).show();
			break;
		case R.id.tv_agree:
			// 同意申请
			new AlertView("同意申请", "确认同意"
					+ approvalInfo.getCreateName() + "的请假申请吗", "取消", new String[] { "确定" },
					null, activity, AlertView.Style.Alert,
					new ApprovalLeaveOtherAgreeListener(this)).setCancelable(true)
					.setOnDismissListener(new ApprovalLeaveOtherAgreeDismissListener(this)).show();
			break;
		case R.id.tv_disagree:
			// 驳回申请
			new AlertView("驳回申请", "确认驳回"
					+ approvalInfo.getCreateName() + "的请假申请吗", "取消", new String[] { "确定" },
					null, activity, AlertView.Style.Alert,
					new ApprovalLeaveOtherRejectListener(this)).setCancelable(true)
					.setOnDismissListener(new ApprovalLeaveOtherRejectDismissListener(this)).show();
			break;
		default:
			break;
		}
	}

}
