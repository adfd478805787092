/*
 * Read-only detail of the user's own trip request. The Approval arrives serialized under "approve"
 * inside a bundle extra of the same name. initView fills the text fields and turns second-based
 * timestamps into milliseconds. The status sets the progress section: "1" hides step two and names
 * the awaited approver, "2" shows approved, and anything else shows rejected and reveals the
 * revise icon. That icon opens ApprovalEvectionReviseActivity with the same Approval, and result
 * code 2457 brings back an updated Approval that overwrites the display.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
 * 我的出差详情
 */
public class ApprovalEvectionMineActivity extends BaseActivity {

    /**
     * SharedPreferences
     */
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;
    /**
     * 用户全局信息
     */
    private UserInfo userInfo = null;
    /**
     * 申请名称
     */
    private TextView nameText;
    /**
     * 修改申请
     */
    private ImageView cancelIcon;
    /**
     * 申请状态
     */
    private TextView statusText;
    /**
     * 出差地点
     */
    private TextView destinationText;
    /**
     * 开始时间
     */
    private TextView startTimeText;
    /**
     * 结束时间
     */
    private TextView endTimeText;
    /**
     * 成员
     */
    private TextView memberText;
    /**
     * 申请天数
     */
    private TextView daysText;

    /**
     * 申请原因
     */
    private TextView contentText;
    /**
     * 审批进度Layout
     */
    private LinearLayout progress1Layout;

    /**
     * 审批进度Layout
     */
    private LinearLayout progress2Layout;
    /**
     * 新建申请时间
     */
    private TextView timeProgress1Text;
    /**
     * 审批时间
     */
    private TextView timeProgress2Text;
    /**
     * 审批结果
     */
    private TextView progress2StatusText;
    /**
     * 审批人
     */
    private TextView approverNameText;
    /**
     * 审批状态
     */
    private ImageView statusIcon;
    /**
     * 审批对象
     */
    private Approval approval;


    @Override
    protected void initView() {
        setTitleText("我的出差申请");
        nameText = (TextView) findViewById(R.id.tv_name);
        cancelIcon = (ImageView) findViewById(R.id.iv_cancle);
        statusText = (TextView) findViewById(R.id.tv_status);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        memberText = (TextView) findViewById(R.id.tv_member);
        daysText = (TextView) findViewById(R.id.tv_days);

        statusIcon = (ImageView) findViewById(R.id.iv_status);

        contentText = (TextView) findViewById(R.id.tv_content);

        progress1Layout = (LinearLayout) findViewById(R.id.ll_progress_1);
        progress2Layout = (LinearLayout) findViewById(R.id.ll_progress_2);
        timeProgress1Text = (TextView) findViewById(R.id.tv_time_progress_1);
        timeProgress2Text = (TextView) findViewById(R.id.tv_time_progress_2);
        approverNameText = (TextView) findViewById(R.id.tv_approver_name);
        progress2StatusText = (TextView) findViewById(R.id.tv_progress_2_status);

        cancelIcon.setOnClickListener(this);

        // The launching intent must carry this bundle; without it the chained call throws before
        // any field is filled.
        approval = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
        // 申请名称
        nameText.setText(approval.getCreateName());
        destinationText.setText(approval.getDestination());
        memberText.setText(approval.getMember());
        daysText.setText(approval.getLastDay());
        contentText.setText(approval.getContent());

        /**
         * 获取时间
         */
        startTimeText.setText(CommonUtils.formatDate(Long.parseLong(approval.getStartTime() + "000")));

        // Appending "000" to the seconds string multiplies it by 1000 as text: "86400" becomes
        // 86400000 ms. A non-numeric value makes parseLong throw NumberFormatException.
        endTimeText.setText(CommonUtils.formatDate(Long.parseLong(approval.getEndTime() + "000")));

        timeProgress1Text.setText(CommonUtils.formatDateTime(Long.parseLong(approval.getCreateTime() + "000")));


        // getStatus() must be non-null. "1" is pending, and every other value shows the approver's
        // step with a review time.
        if (!approval.getStatus().equals("1")) {
            timeProgress2Text.setText(CommonUtils.formatDateTime(Long.parseLong(approval.getReviewTime() + "000")));

            approverNameText.setText(approval.getApproverName());
            if (approval.getStatus().equals("2")) {
                progress2StatusText.setText("已同意");
                statusText.setText("审批已通过");
                statusIcon.setImageResource(R.drawable.state_complete);
            } else {
                progress2StatusText.setText("被驳回");
                statusText.setText("审批被驳回");
                statusIcon.setImageResource(R.drawable.state_failure);
                cancelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            statusText.setText("等待" + approval.getApproverName() + "审批");
            progress2Layout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initData() {
        prefs = App.getInstance().getPrefs();
        editor = prefs.edit();
        userInfo = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_evection_mine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2457 is handled, whatever the request code. The revised Approval comes
        // from the "revise_approve" bundle inside the extra of the same name.
        if (resultCode == 2457) {// 修改申请

            Bundle bundle = data.getBundleExtra("revise_approve");
            Approval approval2 = (Approval) bundle.get("revise_approve");

            statusText.setText("等待" + approval2.getApproverName() + "审批");
            contentText.setText(approval2.getContent());
            memberText.setText(approval2.getMember());

            daysText.setText(approval2.getLastDay());
            destinationText.setText(approval2.getDestination());
            // Same conversion from seconds to milliseconds as in initView, by appending "000"
            // before parsing.
            long startTime = Long.parseLong(approval2.getStartTime() + "000");
            System.out.println("-------starttime-----" + startTime);
            startTimeText.setText(CommonUtils.formatDate(startTime));

            long endTime = Long.parseLong(approval2.getEndTime() + "000");
            System.out.println("-------endtime-----" + endTime);

            endTimeText.setText(CommonUtils.formatDate(endTime));

            timeProgress1Text.setText(approval2.getCreateTime());
            // After a revision the request is pending again, so the revise icon hides and step two
            // collapses, as for status "1" in initView.
            cancelIcon.setVisibility(View.GONE);
            progress2Layout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Sends the current Approval in the same bundle-inside-extra layout this screen
                // reads, with request code 0.
                Intent intent = new Intent(context, ApprovalEvectionReviseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("approve", approval);
                intent.putExtra("approve", bundle);
                startActivityForResult(intent, 0);
                break;
        }
    }
}
