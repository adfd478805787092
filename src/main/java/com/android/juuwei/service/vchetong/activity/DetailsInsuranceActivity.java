/*
 * Shows one insurance appointment from the launching Intent and lets the user hand it to another
 * employee with remarks and a status. initView fills the read-only details and coverage check
 * boxes from the InsuranceAppointBean. Picking a person in SelectedPerson returns a PersonInfo
 * through onActivityResult, and the 第三者责任险 amount is chosen from an action sheet handled by
 * ActionSheetItemListener. A tv_menuBase click needs non-empty in-charge text; submitInsurance
 * then posts remarks, employee number, status and order number with the session tokens.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.model.PersonInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;
import com.bigkoo.alertview.AlertView;

/**
 * 预约保险单
 *
 */
public class DetailsInsuranceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Logged-in user from App; supplies the token and session token for the submit.
     */
    private UserInfo userSession;

    /**
     * Order being shown, read from the "insurance" bundle; its order number and stored status feed
     * the submit.
     */
    private InsuranceAppointBean insurance;
    /**
     * Set only by onActivityResult; submitInsurance reads its employee number and relies on
     * onClick having found non-empty in-charge text.
     */
    private PersonInfo employee;

    private TextView idView;//预约单号
    private TextView nameView;//姓名
    private TextView plateView;//车牌
    private TextView telView;//电话
    private TextView timeView;//时间
    private TextView statusView;//状态

    private TextView inChargeView;
    private LinearLayout inChargeLayout;


    private EditText remarksEdit;
    private CheckBox jqCheckBox;//交强险
    private CheckBox dszCheckBox;//第三者责任险
    private CheckBox chyCheckBox;
    private CheckBox chsCheckBox;//车损险
    private CheckBox dqCheckBox;
    private CheckBox blCheckBox;//玻璃险
    private CheckBox bjCheckBox;
    /**
     * Checked on load when the stored status is "1", and it decides the status sent on submit.
     */
    private CheckBox orderStatusCheckBox;
    private LinearLayout selectedLayout;
    /**
     * Visible only while the 第三者责任险 box is checked, and reset to a hint each time that box becomes
     * checked.
     */
    TextView dszPriceView;//第三者责任险报价

    private void submitInsurance(String remarks) {
        System.out.println("-----提交保险任务给其他员工----");
        RequestParams params = new RequestParams();
        params.put("token", userSession.getToken());
        params.put("remarks", remarks);
        // employee must already be set by onActivityResult, or this dereference throws.
        params.put("employeeno", employee.getEmployeeNo());
        // The 处理中 box sets the order processing; cleared on a processing order, it goes back to booked.
        params.put("status", orderStatusCheckBox.isChecked() ? "1" : insurance.getStatus().equals("1") ? "0" : insurance.getStatus());
        params.put("orderno", insurance.getOrderNo());

        // Response handling is in InsuranceSubmitCallback; the session token rides in the query
        // string.
        HttpHelper.sendRequest("https://www.carservice.example/Mobile/Report/submit_insurance?session_token="+userSession.getSessionToken(), params, new InsuranceSubmitCallback(this));
    }

    @Override
    protected void initView() {
        setTitleText("险单详情");
        setRightButton(true,"提交");

        // The Intent must carry an "insurance" bundle holding an InsuranceAppointBean under the
        // same key, since neither is null-checked.
        Bundle insuranceBundle = getIntent().getBundleExtra("insurance");
        insurance = (InsuranceAppointBean) insuranceBundle.getSerializable("insurance");

        selectedLayout = (LinearLayout) findViewById(R.id.ll_selected);
        // The selection row is made clickable here whatever the box state; onCheckedChanged later
        // removes or restores this listener as the 第三者责任险 box changes.
        selectedLayout.setOnClickListener(this);
        dszPriceView = (TextView) findViewById(R.id.tv_dszxian_price);
        inChargeLayout = (LinearLayout)findViewById(R.id.ll_in_charge);
        inChargeLayout.setOnClickListener(this);
        inChargeView = (TextView)findViewById(R.id.tv_in_charge);
        idView = (TextView)findViewById(R.id.tv_id);
        nameView = (TextView) findViewById(R.id.tv_name);
        plateView = (TextView) findViewById(R.id.tv_plate);
        telView = (TextView) findViewById(R.id.tv_tel);
        timeView = (TextView) findViewById(R.id.tv_time);
        statusView = (TextView) findViewById(R.id.tv_status);
        remarksEdit = (EditText) findViewById(R.id.et_remarks);
        jqCheckBox = (CheckBox) findViewById(R.id.cb_jqxian);
        dszCheckBox = (CheckBox) findViewById(R.id.cb_dszxian);
        chyCheckBox = (CheckBox) findViewById(R.id.cb_chyxian);
        chsCheckBox = (CheckBox) findViewById(R.id.cb_chsxian);
        dqCheckBox = (CheckBox) findViewById(R.id.cb_dqxian);
        blCheckBox = (CheckBox) findViewById(R.id.cb_blxian);
        bjCheckBox = (CheckBox) findViewById(R.id.cb_bjxian);

        // Listeners are attached before the boxes are set from the order, so the setChecked calls
        // below already run onCheckedChanged.
        jqCheckBox.setOnCheckedChangeListener(this);
        dszCheckBox.setOnCheckedChangeListener(this);
        chyCheckBox.setOnCheckedChangeListener(this);
        chsCheckBox.setOnCheckedChangeListener(this);
        dqCheckBox.setOnCheckedChangeListener(this);
        blCheckBox.setOnCheckedChangeListener(this);
        bjCheckBox.setOnCheckedChangeListener(this);
        orderStatusCheckBox = (CheckBox) findViewById(R.id.cb_order_status);
        orderStatusCheckBox.setOnCheckedChangeListener(this);

        idView.setText(insurance.getOrderNo());
        nameView.setText(insurance.getClientName());
        plateView.setText(insurance.getLicensePlate());
        telView.setText(insurance.getTel());
        // Appending "000" multiplies the stored value by 1000. For example, "1500000000" parses as
        // 1500000000000, the millisecond value formatDateTime receives. A non-numeric time makes
        // parseLong throw.
        timeView.setText(CommonUtils.formatDateTime(Long.parseLong(insurance.getAppointmentTime() + "000")));
        // Codes "0", "1" and "2" map to 预约, 处理中 and 已完工; any other value leaves the status text as
        // laid out.
        if (insurance.getStatus().equals("0")) {
            statusView.setText("预约");
        } else if (insurance.getStatus().equals("1")) {
            statusView.setText("处理中");
        } else if (insurance.getStatus().equals("2")) {
            statusView.setText("已完工");
        }

        if (insurance.getJqxian().equals("1")) {
            jqCheckBox.setChecked(true);
        }
        if (insurance.getDszxian().equals("1")) {
            dszCheckBox.setChecked(true);
            // The price is written after setChecked because the listener that call fires clears
            // the text to the 请选择 hint; a stored price of 20 shows as 20万.
            dszPriceView.setText(insurance.getDszxianPrice() + "万");
        }
        if (insurance.getChyxian().equals("1")) {
            chyCheckBox.setChecked(true);
        }
        if (insurance.getChsxian().equals("1")) {
            chsCheckBox.setChecked(true);
        }
        if (insurance.getDqxian().equals("1")) {
            dqCheckBox.setChecked(true);
        }
        if (insurance.getBlxian().equals("1")) {
            blCheckBox.setChecked(true);
        }
        if (insurance.getBjxian().equals("1")) {
            bjCheckBox.setChecked(true);
        }
        if (insurance.getStatus().equals("1")) {//处理中
            orderStatusCheckBox.setChecked(true);
        }
        // Remarks are shown only when they are neither null nor the literal text "null".
        if (insurance.getRemarks() != null) {//备注
            if (!insurance.getRemarks().equals("null")){
                remarksEdit.setText(insurance.getRemarks());
            }
        }
    }

    @Override
    protected void initData() {
        // 获取本地用户信息
        preferences = App.getInstance().getPrefs();
        editor = preferences.edit();
        // Read from App; submitInsurance dereferences it, so a user must be logged in by the time
        // of submit.
        userSession = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_insurance;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 is handled, whatever the request code; data must then carry an
        // "employee" bundle. A null PersonInfo keeps the previous in-charge text.
        if (resultCode == 273) {
            Bundle bundle = data.getBundleExtra("employee");
            employee = (PersonInfo) bundle.getSerializable("employee");
            if (employee != null) {
                inChargeView.setText(employee.getName());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All eight boxes share this listener, but only the 第三者责任险 box has a case; the rest fall
        // through.
        switch (buttonView.getId()){
            case R.id.cb_dszxian:
                if (isChecked){
                    // Checking makes the selection row clickable again and resets the amount to
                    // the 请选择 hint, so a fresh choice is needed; unchecking removes the listener
                    // and hides the amount.
                    selectedLayout.setOnClickListener(this);
                    dszPriceView.setVisibility(View.VISIBLE);
                    dszPriceView.setText(null);
                    dszPriceView.setHint("请选择");
                }else {
                    selectedLayout.setOnClickListener(null);
                    dszPriceView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click before the switch; empty text means no person has been chosen yet.
        String inCharge = inChargeView.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_menuBase:
                String remarks = remarksEdit.getText().toString().trim();
                if (inCharge == null || inCharge.equals("")) {
                    UiHelper.showToast(activity, "请完善信息");
                } else {
                    submitInsurance(remarks);
                }
                break;
            case R.id.ll_in_charge:
                // The current name and a "from" tag of "Insurance" go to SelectedPerson; the
                // choice returns through onActivityResult.
                Intent intent = new Intent(this, SelectedPerson.class);
                if (inCharge != null) {
                    intent.putExtra("name", inCharge);
                }
                intent.putExtra("from", "Insurance");
                startActivityForResult(intent, 819);
                break;
            case R.id.ll_selected:
                // Offers the five amounts as an action sheet; the chosen item goes to
                // ActionSheetItemListener and the dismissal to ActionSheetDismissListener.
                new AlertView("请选择", null, "取消", null,
                        new String[] {"5万", "10万", "20万", "50万", "100万"}, this,
                        AlertView.Style.ActionSheet, new ActionSheetItemListener(this)).setCancelable(true)
                        .setOnDismissListener(new ActionSheetDismissListener(this))
                        .show();
                break;
        }
    }

}
