/*
 * Shows one customer record passed in through the launching Intent and lets the user edit and
 * resubmit it. initView fills five fields from the ClientInfo and locks them with TYPE_NULL, and
 * initData loads the preferences and the logged-in UserInfo from App. A tv_menuBase click unlocks
 * the fields and shows the commit view. A tv_commit click then checks the name, phone and optional
 * email before submitCustomer posts the record. submitCustomer reads both customer, set in
 * initView, and userSession, set in initData, so both must exist before any commit.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.ClientInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户详情
 *
 */
public class ClientDetialActivity extends BaseActivity {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Logged-in user taken from App; its token, session token and employee number are sent with
     * each submit.
     */
    private UserInfo userSession;

    /**
     * Record being shown, read from the "client" Serializable; its customer number tells the
     * server which record the submit belongs to.
     */
    private ClientInfo customer;

    private EditText nameEdit;
    private EditText telEdit;
    private EditText emailEdit;
    private EditText companyEdit;
    private EditText remarkEdit;
    private TextView commitView;


    /**
     * 录单/创建新顾客
     */
    private void submitCustomer(String username, String tel, String company, String email, String remark) {
        // Marks a request in progress and shows the loading dialog, attaching the cancel listener
        // before show so a cancel while the dialog is up reaches ClientDetailCancelListener.
        isRequesting = true;
        loadingDialog.setOnCancelListener(new ClientDetailCancelListener(this));
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.put("token", userSession.getToken());
        // md is always sent as the fixed value 1.
        params.put("md", 1);
        params.put("name", username);
        params.put("tel", tel);
        params.put("employeeno", userSession.getEmployeeNo());
        params.put("cusno", customer.getCustomerNo());
        // Company and remark arrive trimmed, so a blank field leaves its key out; email instead
        // arrives as null when empty, which is why it gets a null test rather than a length test.
        if (company.length() != 0) {
            params.put("company", company);
        }
        if (remark.length() != 0) {
            params.put("remark", remark);
        }
        if (email != null) {
            params.put("email", email);
        }
        // The session token goes in the query string while everything else is a request param; the
        // response is handled by CustomerSubmitCallback.
        HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/createPriCustomer?session_token=" + userSession.getSessionToken(), params, new CustomerSubmitCallback(this));
    }

    @Override
    protected void initView() {
        setTitleText("客户");
        setRightButton(true,"修改");

        // Neither the bundle nor the Serializable is null-checked, so the launching Intent must
        // carry a "client" bundle holding a ClientInfo under the same key.
        Bundle clientBundle = getIntent().getBundleExtra("client");
        customer = (ClientInfo) clientBundle.getSerializable("client");

        nameEdit = (EditText) findViewById(R.id.et_name);
        telEdit = (EditText) findViewById(R.id.et_tel);
        emailEdit = (EditText) findViewById(R.id.et_email);
        companyEdit = (EditText) findViewById(R.id.et_company);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        commitView = (TextView) findViewById(R.id.tv_commit);
        // The commit view stays hidden until onClick unlocks editing, so a read-only record cannot
        // be committed.
        commitView.setVisibility(View.GONE);
        commitView.setOnClickListener(this);

        nameEdit.setText(customer.getName());
        telEdit.setText(customer.getTel());
        // Values stored as the literal text "null" are left blank; getEmail, getCompany and
        // getRemark must not return real null here, or equals throws.
        if (!customer.getEmail().equals("null")){
            emailEdit.setText(customer.getEmail());
        }
        if (!customer.getCompany().equals("null")){
            companyEdit.setText(customer.getCompany());
        }
        if (!customer.getRemark().equals("null")){
            remarkEdit.setText(customer.getRemark());
        }
        telEdit.setText(customer.getTel());
        telEdit.setText(customer.getTel());
        telEdit.setText(customer.getTel());
        telEdit.setText(customer.getTel());
        telEdit.setText(customer.getTel());
        //设置为不可輸入
        nameEdit.setInputType(InputType.TYPE_NULL);
        telEdit.setInputType(InputType.TYPE_NULL);
        emailEdit.setInputType(InputType.TYPE_NULL);
        companyEdit.setInputType(InputType.TYPE_NULL);
        remarkEdit.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initData() {
        // 获取本地用户信息
        preferences = App.getInstance().getPrefs();
        editor = preferences.edit();
        userSession = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_details;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menuBase:
                commitView.setVisibility(View.VISIBLE);
                //允许编辑
                nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                telEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                emailEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                companyEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                remarkEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                // Hints appear only on the fields that initView left empty because their stored
                // value was "null".
                if (customer.getEmail().equals("null")){
                    emailEdit.setHint("点击输入");
                }
                if (customer.getCompany().equals("null")){
                    companyEdit.setHint("点击输入");
                }
                if (customer.getRemark().equals("null")){
                    remarkEdit.setHint("点击输入");
                }
                break;
            case R.id.tv_commit:
                // All inputs are trimmed, so whitespace-only entries count as empty both in the
                // checks below and in submitCustomer.
                String name = nameEdit.getText().toString().trim();
                String tel = telEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                String company = companyEdit.getText().toString().trim();
                String remark = remarkEdit.getText().toString().trim();
                // Name and phone are required, and phone is validated before email, so each click
                // shows at most one toast.
                if (name.length() != 0 && tel.length() != 0) {
                    // Accepts either a landline or a mobile number. A landline has an optional
                    // 0-prefixed area code of three or four digits plus a hyphen, then seven- or
                    // eight-digit blocks starting 2–9, then an optional one- to four-digit hyphen
                    // extension. A mobile number has eleven digits starting 1 then 3–9. For
                    // example, 010-23456789 matches the first branch and 13812345678 the second.
                    Pattern pTel = Pattern.compile
                            ("^(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$|(^(1[3-9][0-9])\\d{8}$)");
                    Matcher mTel = pTel.matcher(tel);
                    if (mTel.matches()) {
                        if (email.length() != 0) {
                            Pattern pEmail = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
                            Matcher mEmail = pEmail.matcher(email);
                            if (mEmail.matches()) {
                                submitCustomer(name, tel, company, email, remark);
                            } else {
                                UiHelper.showToast(activity, "请输入正确的邮箱地址");
                            }
                        } else {
                            // An empty email is passed as null, so submitCustomer leaves the email
                            // key out.
                            submitCustomer(name, tel, company, null, remark);
                        }
                    } else {
                        UiHelper.showToast(activity, "请输入正确的电话号码");
                    }
                } else {
                    // Because of the else-if, only the name toast shows when both fields are
                    // empty.
                    if (name.length() == 0) {
                        UiHelper.showToast(activity, "请输入客户姓名");
                    } else if (tel.length() == 0) {
                        UiHelper.showToast(activity, "请输入客户电话");
                    }
                }
                break;
        }
    }
}
