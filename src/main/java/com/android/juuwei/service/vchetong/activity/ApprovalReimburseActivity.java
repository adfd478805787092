/*
 * Collects a reimbursement request's content and feel text and an approver picked on another
 * screen, checks that all three are filled, and posts them as a new approval task. The approver
 * comes back through onActivityResult from SelectedPerson2. It is kept both as the Approver object
 * whose number and name are sent and as the name shown on screen. Submitting sets the inherited
 * isRequesting flag and shows the base loading dialog before the request; the cancel listener and
 * result callback both receive this activity.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;

/**
 * @description 我要报销
 */
public class ApprovalReimburseActivity extends BaseActivity {

    private UserInfo userInfo;
    private EditText contentEdit;
    private EditText feelEdit;
    TextView remarkCountText;
    private TextView approverView;
    /**
     * Null until a result with code 273 carries a non-null contact; submitReimburse reads its
     * employee number and name.
     */
    private Approver approverContact;

    /**
     * 提交报销申请
     */
    private void submitReimburse(String content, String feel) {
        isRequesting = true;
        // The dialog is created once in BaseActivity, so a cancel listener bound to this activity
        // is attached before it is shown.
        loadingDialog.setOnCancelListener(new ApprovalReimburseCancelListener(this));
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.put("md", 0);
        params.put("token", userInfo.getToken());
        params.put("creater", userInfo.getEmployeeNo());
        params.put("createName", userInfo.getEmployeeName());
        params.put("approver", approverContact.getEmployeeNo());
        params.put("approveName", approverContact.getName());
        // The title is built from the creator's name, e.g. a name A gives A的报销申请; md and type are
        // fixed at 0 and 3 for every request from this screen.
        params.put("title", userInfo.getEmployeeName() + "的报销申请");
        params.put("type", 3);
        params.put("content", content);
        params.put("feel", feel);
        // The session token goes in the URL and the other fields travel in params; the callback is
        // given this activity.
        HttpHelper.sendRequest("https://www.oa-service.example/Mobile/OA/creatApprove?session_token=" + userInfo.getSessionToken(), params,
                new ApprovalReimburseResultCallback(this));
    }

    @Override
    protected void initView() {
        setTitleText("我要报销");
        feelEdit = (EditText) findViewById(R.id.et_feel);
        contentEdit = (EditText) findViewById(R.id.et_content);
        // The watcher gets the activity; remarkCountText is package-private and is looked up in
        // this same initView, before the user can type.
        contentEdit.addTextChangedListener(new ApprovalReimburseRemarkWatcher(this));
        remarkCountText = (TextView) findViewById(R.id.tv_textLength);
        approverView = (TextView) findViewById(R.id.tv_approver);
        findViewById(R.id.ll_approver).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        userInfo = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_reimburse;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code 0 used when launching the picker is
        // ignored. The contact is read from a bundle extra and a serializable entry, both keyed
        // contect.
        if (resultCode == 273) {
            approverContact = (Approver) data.getBundleExtra("contect").getSerializable("contect");
            // A null contact leaves the displayed name as it was.
            if (approverContact != null) {
                approverView.setText(approverContact.getName());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ll_approver:
            //选择审批人
            startActivityForResult(new Intent(activity, SelectedPerson2.class), 0);
            break;
        case R.id.tv_commit:
            //提交申请
            String content = contentEdit.getText().toString().trim();
            String feel = feelEdit.getText().toString().trim();
            // All three must be non-blank after trimming; the approver check uses the displayed
            // name, which is only filled from a non-null picked contact.
            if (content.length() == 0 || feel.length() == 0 || approverView.getText().toString().trim().length() == 0) {
                UiHelper.showToast(context, "请完善申请");
            } else {
                submitReimburse(contentEdit.getText().toString(), feel);
            }
            break;
        default:
            break;
        }
    }
}
