/*
 * Form for filing a trip request. initView wires the inputs, two year-month-day pickers and the
 * approver row, and initData takes prefs and the current UserInfo from App. The approver is picked
 * in SelectedPerson2 and comes back through onActivityResult. The picker listeners and the remark
 * watcher are built with this activity, and the package-private day, length and time fields are
 * reachable from them. Tapping commit checks the required values, and submitApply then posts the
 * form through HttpHelper while the loading dialog can be cancelled.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow;

/**
 * 出差申请Activity
 */
public class ApprovalEvectionActivity extends BaseActivity {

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
     * 开始时间
     */
    private LinearLayout startTimeLayout;
    /**
     * 结束时间
     */
    private LinearLayout endTimeLayout;
    /**
     * 审批人
     */
    private LinearLayout approverLayout;
    /**
     * 天数文本
     */
    TextView dayText;
    /**
     * 出差事由编辑框
     */
    private EditText contentEdit;
    /**
     * 提交按钮
     */
    private TextView commitText;
    /**
     * 审批人文本
     */
    private TextView approverText;
    /**
     * 输入字数
     */
    TextView textLengthText;
    /**
     * 出差开始日期
     */
    TextView startDayText;
    /**
     * 出差结束日期
     */
    TextView endDayText;
    /**
     * 出差开始时间
     */
    String startTime;
    /**
     * 出差结束时间
     */
    String endTime;
    /**
     * 出差天数
     */
    String days;
    /**
     * 审批人
     */
    private Approver approver;
    /**
     * 文本变化监听器
     */
    private TextWatcher textWatcher = new ApprovalEvectionRemarkWatcher(this);
    /**
     * 开始日期选择器
     */
    private TimePopupWindow startPicker;
    /**
     * 结束日期选择器
     */
    private TimePopupWindow endPicker;
    /**
     * 出差地点
     */
    private EditText destinationEdit;
    /**
     * 出差成员
     */
    private EditText personEdit;
    /**
     * 出差成员添加
     */
    private ImageView personIcon;

    @Override
    protected void initView() {
        setTitleText("我要出差");
        destinationEdit = (EditText) findViewById(R.id.et_destination);
        personEdit = (EditText) findViewById(R.id.et_person);
        personIcon = (ImageView) findViewById(R.id.iv_person);

        startTimeLayout = (LinearLayout) findViewById(R.id.ll_start_time);
        endTimeLayout = (LinearLayout) findViewById(R.id.ll_end_time);
        approverLayout = (LinearLayout) findViewById(R.id.ll_approver);
        dayText = (TextView) findViewById(R.id.tv_day);

        contentEdit = (EditText) findViewById(R.id.et_content);
        // The watcher was built at field initialisation with this activity, before any view
        // existed; it starts receiving edits here.
        contentEdit.addTextChangedListener(textWatcher);
        commitText = (TextView) findViewById(R.id.tv_commit);
        approverText = (TextView) findViewById(R.id.tv_approver);
        textLengthText = (TextView) findViewById(R.id.tv_textLength);
        startDayText = (TextView) findViewById(R.id.tv_start_day);
        endDayText = (TextView) findViewById(R.id.tv_end_day);

        approverLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        personIcon.setOnClickListener(this);
        commitText.setOnClickListener(this);

        // Both pickers are built once here and reused on every tap of the time rows.
        initPickers();
    }

    @Override
    protected void initData() {
        // Reads state that App.onCreate prepared; if that has not run, prefs is null and edit()
        // throws.
        prefs = App.getInstance().getPrefs();
        editor = prefs.edit();
        userInfo = App.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_evecation;
    }

    /**
     * 提交申请
     */
    private void submitApply(String title, String content, String other, String person, String destination) {
        // Sets the in-flight flag and attaches the cancel listener before show(), so dismissing
        // the dialog reaches that listener.
        isRequesting = true;
        loadingDialog.setOnCancelListener(new ApprovalEvectionCancelListener(this));
        loadingDialog.show();


        RequestParams params = new RequestParams();
        // md 0 and type 2 are sent as they are. The title comes from the employee name, and
        // starttime, endtime and lastday come from the activity's fields. The destination is sent
        // under the "remark" key.
        params.put("md", 0);
        params.put("token", userInfo.getToken());
        params.put("creater", userInfo.getEmployeeNo());//创建者编号
        params.put("createName", userInfo.getEmployeeName());
        params.put("approver", approver.getEmployeeNo());//审批人编号
        params.put("approveName", approver.getName());//审批人名字
        params.put("title", userInfo.getEmployeeName() + "的出差申请");//标题
        params.put("type", 2);
        params.put("starttime", startTime);//开始时间
        params.put("endtime", endTime);//结束时间
        params.put("lastday", days);//	时长，天或者小时等
        params.put("content", content);
        params.put("tripPerson", person);//出差人
        params.put("remark", destination);
        // The session token goes in the query string while the token goes in the body. The reply
        // is handled by ApprovalEvectionResponseCallback, which gets this activity.
        HttpHelper.sendRequest("https://www.service.example/Mobile/OA/creatApprove?session_token=" + userInfo.getSessionToken(), params, new ApprovalEvectionResponseCallback(this));
    }

    /**
     * 格式化时间
     */
    static String formatDate(Date date) {
        // SimpleDateFormat is not thread-safe, so each call builds its own instead of sharing one.
        // The output has the form year-month-day with zero-padded month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 转时间戳
     */
    final String toTimestamp(Date time) {
        // Formatting and then parsing the day drops the time of day, leaving local midnight.
        // Dividing by 1000 gives seconds. With a UTC default zone, 90061000 ms becomes 86400000
        // and returns "86400". On ParseException the original Date is kept.
        String s = formatDate(time);
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String time2 = time.getTime() / 1000 + "";
        System.out.println("----time--" + time2);
        return time2;
    }

    /**
     * 初始化日期选择器
     */
    private void initPickers() {
        startPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        startPicker.setOnTimeSelectListener(new StartTimeSelectListener(this));
        endPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        endPicker.setOnTimeSelectListener(new EndTimeSelectListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_approver:
                startActivityForResult(new Intent(context, SelectedPerson2.class), 0);
                break;
            case R.id.ll_start_time:
                // 设置初始选中日期并弹出日期选择器
                startPicker.showAtLocation(startTimeLayout, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.ll_end_time:
                // Both pickers open on today's date and use startTimeLayout as the anchor for
                // bottom placement.
                endPicker.showAtLocation(startTimeLayout, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_commit:
                String content = contentEdit.getText().toString().trim();
                String person = personEdit.getText().toString().trim();
                String destination = destinationEdit.getText().toString().trim();
                String approverName = approverText.getText().toString().trim();
                // The request is not sent if the trimmed content, approver label, destination or
                // person is empty, if startTime or endTime is null, or if days is null or empty. A
                // toast is shown instead.
                if (content.length() == 0 ||
                        approverName.length() == 0 ||
                        startTime == null ||
                        endTime == null ||
                        days == null ||
                        days.length() == 0 ||
                        days == null ||
                        destination.length() == 0 ||
                        person.length() == 0) {
                    UiHelper.showToast(context, "请完善申请");
                } else {
                    // content is read again here without trimming, so it is sent with surrounding
                    // whitespace, unlike the value that was checked.
                    submitApply(null, contentEdit.getText().toString(), null, person, destination);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 is handled, whatever the request code. The Approver is read from a
        // bundle under "contect", nested in an extra with the same key. A null approver leaves the
        // previous label.
        if (resultCode == 273) {// 审批人回传
            Bundle bundle2 = data.getBundleExtra("contect");
            approver = (Approver) bundle2.getSerializable("contect");
            if (approver != null) {
                approverText.setText(approver.getName());
            }

        }
    }
}
