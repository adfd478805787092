/*
 * Validates a new customer's name, phone and optional email, then posts the customer with an
 * optional company and remark. onClick runs the checks in a fixed order and shows the first
 * failing message as a toast. Only when all pass does submitCustomer build the request, set
 * isRequesting and show the base loading dialog. The screen uses the activity_client_details
 * layout.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;

import java.util.regex.Pattern;

/**
 * 添加客户
 */
public class ClientAddActivity extends BaseActivity {

    private UserInfo userSession;

    private EditText nameEdit;
    private EditText telEdit;
    private EditText emailEdit;
    private EditText companyEdit;
    private EditText remarkEdit;
    private TextView commitView;

    /**
     * 创建新顾客
     */
    private void submitCustomer(String username, String tel, String company, String email, String remark) {
        isRequesting = true;
        loadingDialog.setOnCancelListener(new ClientAddCancelListener(this));
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.put("token", userSession.getToken());
        params.put("md", 0);
        params.put("name", username);
        params.put("tel", tel);
        params.put("employeeno", userSession.getEmployeeNo());
        // Blank optional fields are left out of the request entirely instead of being sent empty.
        if (company.length() != 0) {
            params.put("company", company);
        }
        if (remark.length() != 0) {
            params.put("remark", remark);
        }
        if (email.length() != 0) {
            params.put("email", email);
        }
        HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/createPriCustomer?session_token=" + userSession.getSessionToken(), params, new ClientAddCallback(this));
    }

    @Override
    protected void initView() {
        setTitleText("添加客户");
        nameEdit = (EditText) findViewById(R.id.et_name);
        telEdit = (EditText) findViewById(R.id.et_tel);
        emailEdit = (EditText) findViewById(R.id.et_email);
        companyEdit = (EditText) findViewById(R.id.et_company);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        commitView = (TextView) findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        userSession = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_details;
    }

    @Override
    public void onClick(View view) {
        // Only the commit button is handled; clicks on the base menu return here.
        if (view.getId() != R.id.tv_commit) {
            return;
        }
        String name = nameEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (name.length() == 0) {
            UiHelper.showToast(activity, "请输入客户姓名");
        } else if (tel.length() == 0) {
            UiHelper.showToast(activity, "请输入客户电话");
        } else if (!Pattern.matches("^(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$|(^(1[3-9][0-9])\\d{8}$)", tel)) {
            UiHelper.showToast(activity, "请输入正确的电话号码");
        } else if (email.length() != 0 && !Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", email)) {
            UiHelper.showToast(activity, "请输入正确的邮箱地址");
        } else {
            // Company and remark are trimmed but not validated.
            submitCustomer(name, tel, companyEdit.getText().toString().trim(), email, remarkEdit.getText().toString().trim());
        }
    }
}
