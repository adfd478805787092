/*
 * Shows one maintenance or repair order from the launching Intent and lets the user hand it to
 * another employee. The handover carries a status, plant entry and exit times and remarks.
 * initView builds the two time pickers, fills the read-only fields from the MaintainOrder and
 * checks the radio for the stored status, and that check sets the status field through
 * onCheckedChanged. The chosen person arrives in onActivityResult, and picked times go to
 * EnterPlantTimeListener and ExWorkTimeListener. A tv_menuBase click needs a person name and both
 * time fields before submitMaintain posts everything with the session tokens.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.model.PersonInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow;

/**
 * 保养/维修
 *
 */
public class DetailsMaintainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private UserInfo userSession;
    /**
     * Built in initPickers at the start of initView, then opened from the entry and exit rows with
     * the current time.
     */
    private TimePopupWindow enterPlantPicker;
    private TimePopupWindow exWorkPicker;

    private MaintainOrder maintain;
    private PersonInfo employee;
    /**
     * Set only by onCheckedChanged from the checked status radio; it stays null when the stored
     * status is not "0", "1" or "2" and the user picks none.
     */
    private String status;

    private LinearLayout inChargeLayout;
    private TextView inChargeView;

    private EditText remarksEdit;

    private TextView orderTimeView;//订单时间
    private TextView idView;//保养ID
    private TextView nameView;//车主
    private TextView telView;//预约电话
    private TextView timeView;//预约时间
    private TextView plateView;//车牌
    private TextView modelView;//车型
    private TextView typeView;//类型
    private TextView mileageView;//里程

    private RadioGroup statusGroup;
    private RadioButton appointmentButton;
    private RadioButton engineeringButton;
    private RadioButton completeButton;

    TextView enterPlantView;//进厂时间
    TextView exWorkView;//出厂时间
    private LinearLayout enterPlantLayout;
    private LinearLayout exWorkLayout;
    /**
     * Both are package-visible; onClick refuses to submit while either is null.
     */
    String enterPlantTime;
    String exWorkTime;

    /**
     * Posts the handover with the order number, the chosen employee's number, status and both
     * times. employee must already be set by onActivityResult, and the response goes to
     * MaintainSubmitCallback.
     */
    private void submitMaintain(String remarks, String enterPlantTime, String exWorkTime) {
        System.out.println("-----提交养修任务给其他员工----");
        RequestParams params = new RequestParams();
        params.put("token", userSession.getToken());
        params.put("employeeno", employee.getEmployeeNo());
        params.put("remarks", remarks);
        params.put("status", status);
        params.put("received_time", enterPlantTime);
        params.put("returned_time", exWorkTime);
        params.put("remarks", remarks);
        params.put("orderno", maintain.getOrderNo());
        HttpHelper.sendRequest("https://www.carservice.example/Mobile/Report/submit_maintain?session_token="+userSession.getSessionToken(), params, new MaintainSubmitCallback(this));
    }

    /**
     * Formats as year-month-day hour:minute in the default time zone, using a new formatter on
     * each call.
     */
    static String formatDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    /**
     * Returns the Date as whole seconds since the epoch by dividing getTime by 1000 and dropping
     * the remainder; 1500000000999 ms gives "1500000000".
     */
    final String toTimestamp(Date date) {
        String time = date + "";
        long timestamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timestamp = date.getTime() / 1000;
        System.out.println("----time--" + timestamp);
        return timestamp + "";
    }

    /**
     * Each picker shows date and time (Type.ALL) and gets its own listener holding this activity;
     * initView calls this first, so both exist before any row can be clicked.
     */
    private void initPickers() {
        enterPlantPicker = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
        enterPlantPicker.setOnTimeSelectListener(new EnterPlantTimeListener(this));
        exWorkPicker = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
        exWorkPicker.setOnTimeSelectListener(new ExWorkTimeListener(this));

    }

    @Override
    protected void initView() {
        initPickers();
        setTitleText("养修详情");
        setRightButton(true,"提交");

        // The Intent must carry a "maintain" bundle holding a MaintainOrder under the same key,
        // since neither is null-checked.
        Bundle maintainBundle = getIntent().getBundleExtra("maintain");
        maintain = (MaintainOrder) maintainBundle.getSerializable("maintain");

        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        idView = (TextView) findViewById(R.id.tv_id);
        nameView = (TextView) findViewById(R.id.tv_name);
        telView = (TextView) findViewById(R.id.tv_tel);
        timeView = (TextView) findViewById(R.id.tv_time);
        plateView = (TextView) findViewById(R.id.tv_plate);
        modelView = (TextView) findViewById(R.id.tv_modle);
        typeView = (TextView) findViewById(R.id.tv_type);
        mileageView = (TextView) findViewById(R.id.tv_mileage);
        mileageView = (TextView) findViewById(R.id.tv_mileage);

        statusGroup = (RadioGroup) findViewById(R.id.rg_status);
        appointmentButton = (RadioButton) findViewById(R.id.rb_appointment);
        appointmentButton.setOnCheckedChangeListener(this);
        engineeringButton = (RadioButton) findViewById(R.id.rb_engineering);
        engineeringButton.setOnCheckedChangeListener(this);
        completeButton = (RadioButton) findViewById(R.id.rb_complete);
        completeButton.setOnCheckedChangeListener(this);

        enterPlantView = (TextView) findViewById(R.id.tv_enter_plant_time);
        exWorkView = (TextView) findViewById(R.id.tv_ex_work_time);

        enterPlantLayout = (LinearLayout)findViewById(R.id.ll_enter_plant);
        enterPlantLayout.setOnClickListener(this);
        exWorkLayout = (LinearLayout)findViewById(R.id.ll_ex_work);
        exWorkLayout.setOnClickListener(this);
        inChargeLayout = (LinearLayout)findViewById(R.id.ll_in_charge);
        inChargeLayout.setOnClickListener(this);
        inChargeView = (TextView)findViewById(R.id.tv_in_charge);

        remarksEdit = (EditText) findViewById(R.id.et_remarks);

        // Appending "000" turns the stored value into the millisecond form formatDateTime takes;
        // "1500000000" becomes 1500000000000.
        String orderTime = CommonUtils.formatDateTime(Long.parseLong(maintain.getBookTime() + "000"));
        orderTimeView.setText(orderTime);
        telView.setText(maintain.getTel());
        plateView.setText(maintain.getPlate());
        nameView.setText(maintain.getReName());
        modelView.setText(maintain.getModel());
        mileageView.setText(maintain.getMileage());
        // Type "1" shows 维修; any other value, including null, shows 保养.
        if ("1".equals(maintain.getType())) {
            typeView.setText("维修");
        } else {
            typeView.setText("保养");
        }
        timeView.setText(CommonUtils.formatDateTime(Long.parseLong(maintain.getBookTime() + "000")));
        idView.setText(maintain.getOrderNo());
        // getReName and getTel must be non-null here, unlike the null-tolerant "1".equals form
        // used above.
        if (!maintain.getReName().equals("")) {
            nameView.setText(maintain.getReName());
            telView.setText(maintain.getTel());
        }
        if (!maintain.getTel().equals("")) {
            telView.setText(maintain.getTel());
        }
        // Listeners were attached above, so these setChecked calls already fire onCheckedChanged
        // and set status from the stored order.
        if (maintain.getStatus().equals("0")) {//预约
            appointmentButton.setChecked(true);
        } else if (maintain.getStatus().equals("1")) {//进厂
            engineeringButton.setChecked(true);
        } else if (maintain.getStatus().equals("2")) {//完工
            completeButton.setChecked(true);
        }
        // Only the literal text "null" is skipped; a real null passes this check and is handed to
        // setText.
        if (!"null".equals(maintain.getRemarks())) {//备注
            remarksEdit.setText(maintain.getRemarks());
        }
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
        return R.layout.activity_details_maintain;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 is handled, whatever the request code; data must then carry an
        // "employee" bundle, and a null PersonInfo keeps the previous in-charge text.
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
        // Acting only when isChecked is true ignores the events from buttons being unchecked, so
        // status follows the button just selected.
        if (isChecked) switch (buttonView.getId()) {
            case R.id.rb_appointment:
                status = "0";//预约
                break;
            case R.id.rb_engineering:
                status = "1";//进厂
                break;
            case R.id.rb_complete:
                status = "2";//完工
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both texts are read on every click before the switch, whichever view was clicked.
        String inCharge = inChargeView.getText().toString().trim();
        String remarks = remarksEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_menuBase:
                // Submission needs a person name and both times, while remarks may be empty.
                if (inCharge == null || inCharge.equals("") || enterPlantTime == null || exWorkTime == null) {
                    UiHelper.showToast(activity, "请完善信息");
                } else {
                    submitMaintain(remarks, enterPlantTime, exWorkTime);
                }

                break;
            case R.id.ll_in_charge:
                Intent intent = new Intent(this, SelectedPerson.class);
                if (inCharge != null) {
                    intent.putExtra("name", inCharge);
                }
                // The "from" tag here is "Maintain"; the chosen person returns through
                // onActivityResult with result code 273.
                intent.putExtra("from", "Maintain");
                startActivityForResult(intent, 1092);
                break;
            case R.id.ll_enter_plant:
                // Both pickers open at the bottom of the window anchored on idView, each passed
                // the current time.
                enterPlantPicker.showAtLocation(idView, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.ll_ex_work:
                exWorkPicker.showAtLocation(idView, Gravity.BOTTOM, 0, 0, new Date());
                break;
        }
    }
}
