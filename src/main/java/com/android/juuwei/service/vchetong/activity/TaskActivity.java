/*
 * Screen of text views for rescue, appointment, service, client and insurance figures by day, week
 * and month. initData takes the current user from App. initView binds the views and then calls
 * loadSummary, which needs that user to send a GET request with the user's tel and session token.
 * The reply goes to TaskResponseCallback.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;

public class TaskActivity extends BaseActivity {

    /**
     * Private, unlike the other text views, which are package-private so that other classes in
     * this package can reach them.
     */
    private TextView undoRescueText;
    TextView dayNewRescueText;
    TextView weekNewRescueText;
    TextView monthNewRescueText;
    TextView undoAppointmentText;
    TextView dayNewAppointmentText;
    TextView weekNewAppointmentText;
    TextView monthNewAppointmentText;
    TextView undoServiceText;
    TextView dayNewServiceText;
    TextView weekNewServiceText;
    TextView monthNewServiceText;
    TextView dayNewClientText;
    TextView weekNewClientText;
    TextView monthNewClientText;
    TextView dayNewInsuranceText;
    TextView weekNewInsuranceText;
    TextView monthNewInsuranceText;
    
    /**
     * Set in initData; it must be non-null before loadSummary runs, since that method reads the
     * tel and session token from it.
     */
    private UserInfo user;
    
    /**
     * Sets isRequesting before sending so the callback acts on the reply; cancelling the progress dialog
     * clears it through TaskCancelListener and the reply is then dropped.
     */
    private void loadSummary() {
        isRequesting = true;
        // Attached before show(), and it replaces any earlier cancel listener on the shared
        // dialog.
        loadingDialog.setOnCancelListener(new TaskCancelListener(this));
        loadingDialog.show();

        RequestParams params = new RequestParams();
        // The request identifies the user by phone number plus the session token, both taken from
        // user.
        params.put("tel", user.getTel());
        params.put("session_token", user.getSessionToken());
        System.out.println("-------user.getSession_token()");
        HttpHelper.sendGetRequest("https://www.app-server.example/Mobile/Report/getSumReport", params,
                new TaskResponseCallback(this));
    }
    
    @Override
    protected void initView() {
    	setTitleText("任务");
        undoRescueText = (TextView) findViewById(R.id.tv_undo_rescue);
        dayNewRescueText = (TextView) findViewById(R.id.tv_day_new_rescue);
        weekNewRescueText = (TextView) findViewById(R.id.tv_week_new_rescue);
        monthNewRescueText = (TextView) findViewById(R.id.tv_month_new_rescue);
        undoAppointmentText = (TextView) findViewById(R.id.tv_undo_appointment);
        dayNewAppointmentText = (TextView) findViewById(R.id.tv_day_new_appointment);
        weekNewAppointmentText = (TextView) findViewById(R.id.tv_week_new_appointment);
        monthNewAppointmentText = (TextView) findViewById(R.id.tv_month_new_appointment);
        undoServiceText = (TextView) findViewById(R.id.tv_undo_service);
        dayNewServiceText = (TextView) findViewById(R.id.tv_day_new_service);
        weekNewServiceText = (TextView) findViewById(R.id.tv_week_new_service);
        monthNewServiceText = (TextView) findViewById(R.id.tv_month_new_service);
        dayNewClientText = (TextView) findViewById(R.id.tv_day_new_client);
        weekNewClientText = (TextView) findViewById(R.id.tv_week_new_client);
        monthNewClientText = (TextView) findViewById(R.id.tv_month_new_client);
        dayNewInsuranceText = (TextView) findViewById(R.id.tv_day_new_insurance);
        weekNewInsuranceText = (TextView) findViewById(R.id.tv_week_new_insurance);
        monthNewInsuranceText = (TextView) findViewById(R.id.tv_month_new_insurance);
        // Called after every view is found, so all the text views exist before the request is
        // sent.
        loadSummary();
    }

    @Override
    protected void initData() {
    	// Must run before initView so that loadSummary has a user; otherwise user.getTel() throws.
    	user = App.getInstance().getUserInfo();
    }

    
    @Override
    protected int getLayoutId() {
        // The layout searched by initView's findViewById lookups for these ids.
        return R.layout.activity_task;
    }

    @Override
    public void onClick(View v) {

    }
}
