/*
 * Shows the current user's own reimbursement request from the Approval passed in the launching
 * intent under approve. All display work happens in initView, which branches on the status string.
 * Status 1 means still waiting, so the second progress step is hidden and the approver's name
 * appears in the status line. Any other value fills in the review time and approver, with 2 shown
 * as approved and everything else as rejected. No request or click handling is done here.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * @description 我的报销申请
 */
public class ApprovalReimburseMineActivity extends BaseActivity {

    private TextView nameView, statusView;
    // 审批详情
    private Approval approvalInfo;
    private TextView contentView, feelView;
    private ImageView statusIcon;
    private LinearLayout progress2Layout;
    private TextView createTimeView, reviewTimeView;
    private TextView progress2StatusView, approverNameView;

    @Override
    protected void initView() {
        setTitleText("我的报销申请");
        nameView = (TextView) findViewById(R.id.tv_name);
        statusView = (TextView) findViewById(R.id.tv_status);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        contentView = (TextView) findViewById(R.id.tv_content);
        feelView = (TextView) findViewById(R.id.tv_feel);
        progress2Layout = (LinearLayout) findViewById(R.id.ll_progress_2);
        createTimeView = (TextView) findViewById(R.id.tv_time_progress_1);
        reviewTimeView = (TextView) findViewById(R.id.tv_time_progress_2);
        approverNameView = (TextView) findViewById(R.id.tv_approver_name);
        progress2StatusView = (TextView) findViewById(R.id.tv_progress_2_status);
        // If the intent has no approve bundle, getBundleExtra returns null and this line throws;
        // every later line assumes approvalInfo is non-null.
        approvalInfo = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
        nameView.setText(approvalInfo.getCreateName());
        contentView.setText(approvalInfo.getContent());
        feelView.setText(approvalInfo.getFeel());
        // Appending 000 to the digit string multiplies it by 1000 before formatting, e.g.
        // 1500000000 becomes 1500000000000; a non-numeric string makes parseLong throw.
        createTimeView.setText(CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getCreateTime() + "000")));
        // Only the exact text 1 counts as pending; a null status throws here.
        if (!approvalInfo.getStatus().equals("1")) {
            reviewTimeView.setText(CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getReviewTime() + "000")));
            approverNameView.setText(approvalInfo.getApproverName());
            // Inside the reviewed branch, 2 means agreed and any other value, known or not, is
            // shown as rejected.
            if (approvalInfo.getStatus().equals("2")) {
                progress2StatusView.setText("已同意");
                statusView.setText("审批已通过");
                statusIcon.setImageResource(R.drawable.state_complete);
            } else {
                progress2StatusView.setText("被驳回");
                statusView.setText("审批被驳回");
                statusIcon.setImageResource(R.drawable.state_failure);
            }
        } else {
            statusView.setText("等待" + approvalInfo.getApproverName() + "审批");
            progress2Layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_reimburse_mine;
    }

    @Override
    public void onClick(View view) {
    }
}
