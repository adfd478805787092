/*
 * Shows one of the user's own leave requests, read-only. initView reads the Approval from the
 * launching Intent's "approve" bundle and fills in the name, days, content and dates. The status
 * decides the rest. "1" shows a waiting message that names the approver and hides the second
 * progress row. "2" shows approval with the review time. Any other value shows rejection.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * @description 我的请假申请
 */
public class ApprovalLeaveMineActivity extends BaseActivity {
	
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private UserInfo userInfo;
	private TextView nameView,statusView;
	//审批详情
	private Approval approvalInfo;
	private TextView startTimeView,endTimeView,daysView,contentView;
	private ImageView cancelIcon,statusIcon;
	private LinearLayout progress1Layout,progress2Layout;
	private TextView createTimeView,reviewTimeView;
	private TextView progress2StatusView,approverNameView;
	@Override
	protected void initView() {
		setTitleText("我的请假申请");
		nameView = (TextView) findViewById(R.id.tv_name);
		cancelIcon = (ImageView)findViewById(R.id.iv_cancle);
		statusView = (TextView)findViewById(R.id.tv_status);
		startTimeView = (TextView)findViewById(R.id.tv_start_time);
		endTimeView = (TextView)findViewById(R.id.tv_end_time);
		daysView = (TextView)findViewById(R.id.tv_days);
		statusIcon = (ImageView)findViewById(R.id.iv_status);
		contentView = (TextView)findViewById(R.id.tv_content);
		progress1Layout = (LinearLayout)findViewById(R.id.ll_progress_1);
		progress2Layout = (LinearLayout)findViewById(R.id.ll_progress_2);
		createTimeView = (TextView)findViewById(R.id.tv_time_progress_1);
		reviewTimeView = (TextView)findViewById(R.id.tv_time_progress_2);
		approverNameView = (TextView)findViewById(R.id.tv_approver_name);
		progress2StatusView = (TextView)findViewById(R.id.tv_progress_2_status);
		cancelIcon.setOnClickListener(this);
		// The Intent must carry an "approve" bundle holding a non-null Approval, because every
		// line below reads from it.
		approvalInfo = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
		nameView.setText(approvalInfo.getCreateName());
		daysView.setText(approvalInfo.getLastDay() + "天");
		contentView.setText(approvalInfo.getContent());
		// Stored times are epoch seconds as digit strings. Appending "000" makes them
		// milliseconds, so "1400" becomes 1400000.
		long startTimeLong = Long.parseLong(approvalInfo.getStartTime()+"000");
		String startTime = CommonUtils.formatDate(startTimeLong);
		startTimeView.setText(startTime);
		long endTimeLong = Long.parseLong(approvalInfo.getEndTime()+"000");
		String endTime= CommonUtils.formatDate(endTimeLong);
		endTimeView.setText(endTime);
		// The creation time is shown with formatDateTime, while the start and end use formatDate.
		createTimeView.setText(CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getCreateTime()+"000")));
		// getStatus must be non-null. The review time and approver name are read only once the
		// request has left status "1".
		if(!approvalInfo.getStatus().equals("1")){
			reviewTimeView.setText(CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getReviewTime()+"000")));
			approverNameView.setText(approvalInfo.getApproverName());
			if(approvalInfo.getStatus().equals("2")){
				progress2StatusView.setText("已同意");
				statusView.setText("审批已通过");
				statusIcon.setImageResource(R.drawable.state_complete);
			}else{
				progress2StatusView.setText("被驳回");
				statusView.setText("审批被驳回");
				statusIcon.setImageResource(R.drawable.state_failure);
			}
		}else{
			statusView.setText("等待" + approvalInfo.getApproverName() + "审批");
			// Hiding the second progress row leaves only the creation step visible while the
			// request waits.
			progress2Layout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		sharedPrefs =App.getInstance().getPrefs();
		prefsEditor = sharedPrefs.edit();
		userInfo = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_leave_mine;
	}


	@SuppressWarnings("unused")
	@Override
	public void onClick(View view) {
	}
	
}
