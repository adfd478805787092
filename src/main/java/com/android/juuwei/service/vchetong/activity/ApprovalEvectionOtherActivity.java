/*
 * Approver's view of another person's trip request. initView reads the Approval from the "approve"
 * bundle extra, fills the fields with second-based timestamps turned into milliseconds, and sets
 * visibility by status. Status "1" shows the agree and disagree buttons; "2" and "3" hide them and
 * show a status line. Each button opens an AlertView confirm dialog whose listener classes get
 * this activity. submitReview is package-private so those classes can reach it; it posts the order
 * number and a status with the tokens and shows the cancelable loading dialog.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.bigkoo.alertview.AlertView;

/**
 * 出差申请 别人申请 我来审批
 */
public class ApprovalEvectionOtherActivity extends BaseActivity {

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
     * 同意
     */
    private TextView agreeText;
    /**
     * 不同意
     */
    private TextView disagreeText;

    /**
     * 申请时间
     */
    private TextView createTimeText;
    /**
     * 审批对象
     */
    private Approval approval;

    /**
     * 修改申请
     */
    TextView reviseText;
    /**
     * 申请同意 不同意
     */
    LinearLayout agreementLayout;
    /**
     * 审批状态
     */
    TextView statusText;

    @Override
    protected void initView() {
        reviseText = (TextView) findViewById(R.id.tv_revise);
        agreementLayout = (LinearLayout) findViewById(R.id.ll_agreement);
        statusText = (TextView) findViewById(R.id.tv_status);
        reviseText.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.tv_name);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        memberText = (TextView) findViewById(R.id.tv_member);
        daysText = (TextView) findViewById(R.id.tv_days);
        createTimeText = (TextView) findViewById(R.id.tv_create_time);
        contentText = (TextView) findViewById(R.id.tv_content);
        agreeText = (TextView) findViewById(R.id.tv_agree);
        disagreeText = (TextView) findViewById(R.id.tv_disagree);

        agreeText.setOnClickListener(this);
        disagreeText.setOnClickListener(this);
        // The launching intent must carry the "approve" bundle, or this chained call throws.
        approval = (Approval) getIntent().getBundleExtra("approve").getSerializable("approve");
        setTitleText(approval.getCreateName() + "的出差申请");
        nameText.setText(approval.getCreateName());
        destinationText.setText(approval.getDestination());
        // The string "null" means no members and is shown as travelling alone. getMember() must
        // not return a Java null, or equals throws.
        if (approval.getMember().equals("null")) {
            memberText.setText("自己一人");
        } else {
            memberText.setText(approval.getMember());
        }

        daysText.setText(approval.getLastDay());
        /**
         * 申请原因
         */
        contentText.setText(approval.getContent());

        /**
         * 获取时间
         */
        startTimeText.setText(CommonUtils.formatDate(Long.parseLong(approval.getStartTime() + "000")));

        // Appending "000" turns seconds into milliseconds as text: "86400" becomes 86400000 ms.
        endTimeText.setText(CommonUtils.formatDate(Long.parseLong(approval.getEndTime() + "000")));

        createTimeText.setText(CommonUtils.formatDateTime(Long.parseLong(approval.getCreateTime() + "000")));

        /**
         * 审批进度
         */
        String status = approval.getStatus();
        // A status other than "1", "2" or "3" leaves statusText empty and the button visibility as
        // the layout sets it.
        if (status.equals("1")) {
            statusText.setText("等待您的审批中");
            agreementLayout.setVisibility(View.VISIBLE);
            reviseText.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            statusText.setText("您已同意该申请");
            agreementLayout.setVisibility(View.GONE);
            reviseText.setVisibility(View.GONE);
        } else if (status.equals("3")) {
            statusText.setText("该申请已被您驳回");
            agreementLayout.setVisibility(View.GONE);
            reviseText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Reads state that App.onCreate prepared; userInfo supplies the tokens submitReview sends.
        prefs = App.getInstance().getPrefs();
        editor = prefs.edit();
        userInfo = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_evection_other;
    }


    /**
     * 提交审批结果
     */
    final void submitReview(String status) {
        // Sets the in-flight flag and attaches the cancel listener before show(), so dismissing
        // the dialog reaches it.
        isRequesting = true;
        loadingDialog.setOnCancelListener(new OtherCancelListener(this));
        loadingDialog.show();

        RequestParams params = new RequestParams();
        params.put("token", userInfo.getToken());
        params.put("orderno", approval.getOrderNo());
        // The status string is sent exactly as the caller passes it. The session token goes in the
        // query string and the token in the body.
        params.put("status", status);
        HttpHelper.sendRequest("https://www.service.example/Mobile/OA/reviewApproveTask?session_token=" + userInfo.getSessionToken(), params, new OtherApproveResponseCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_revise:
                // reviseText is hidden in each of the three status branches in initView, so this
                // dialog opens only for other status values.
                new AlertView(
                        "修改审批", "确认修改" + approval.getCreateName() + "的出差申请吗", "取消",
                        new String[]{"确定"}, null,
                        context, AlertView.Style.Alert, new OtherConfirmListener(this)).setCancelable(true)
                        .setOnDismissListener(new OtherConfirmDismissListener(this)).show();
                break;
            case R.id.tv_agree:
                new AlertView(
                        "同意申请", "确认同意" + approval.getCreateName() + "的出差申请吗", "取消",
                        new String[]{"确定"}, null,
                        context, AlertView.Style.Alert, new OtherApproveOptionListener(this)).setCancelable(true)
                        .setOnDismissListener(new OtherApproveDismissListener(this)).show();
                break;
            case R.id.tv_disagree:
                new AlertView(
                        "驳回申请", "确认驳回" + approval.getCreateName() + "的出差申请吗", "取消",
                        new String[]{"确定"}, null,
                        context, AlertView.Style.Alert, new OtherRejectOptionListener(this)).setCancelable(true)
                        .setOnDismissListener(new OtherRejectDismissListener(this)).show();
                break;
        }
    }
}
