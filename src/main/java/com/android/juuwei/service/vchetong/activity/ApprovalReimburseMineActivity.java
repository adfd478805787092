package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * @description 我的报销申请
 */
public class ApprovalReimburseMineActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("我的报销申请");
        Approval approvalInfo = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
        TextView statusView = (TextView) findViewById(R.id.tv_status);
        ((TextView) findViewById(R.id.tv_name)).setText(approvalInfo.getCreateName());
        ((TextView) findViewById(R.id.tv_content)).setText(approvalInfo.getContent());
        ((TextView) findViewById(R.id.tv_feel)).setText(approvalInfo.getFeel());
        ((TextView) findViewById(R.id.tv_time_progress_1)).setText(
                CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getCreateTime() + "000")));
        if (!approvalInfo.getStatus().equals("1")) {
            ((TextView) findViewById(R.id.tv_time_progress_2)).setText(
                    CommonUtils.formatDateTime(Long.parseLong(approvalInfo.getReviewTime() + "000")));
            ((TextView) findViewById(R.id.tv_approver_name)).setText(approvalInfo.getApproverName());
            TextView progress2StatusView = (TextView) findViewById(R.id.tv_progress_2_status);
            ImageView statusIcon = (ImageView) findViewById(R.id.iv_status);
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
            findViewById(R.id.ll_progress_2).setVisibility(View.GONE);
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
