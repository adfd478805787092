/*
 * Login screen that posts the phone, password and push device token to the server, and can sign in
 * again on its own from saved preferences. onCreate enables the push agent, reads the registration
 * id as the device token, loads preferences, binds the views and then runs autoLogin. Both the
 * login button and autoLogin go through login. login shows a cancelable loading dialog, sets
 * loading, and sends the request with a LoginCallback that receives the phone, password and token.
 * The register and find-password rows open their pages and pass this activity to App.addActivity.
 */
package com.android.juuwei.service.vchetong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.db.ClientInfoDbHelper;
import com.android.juuwei.service.vchetong.db.ContactInfoDbHelper;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

/**
 * 登陆页面
 * 
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	
	/** loading对话框 */
	public Dialog loadingDialog;
	/**
	 * Public together with loadingDialog, so LoginCancelListener and LoginCallback, which receive
	 * this activity, can reach them.
	 */
	public boolean loading;

	/** 偏好设置 */
	private SharedPreferences prefs;
	SharedPreferences.Editor editor;

	private EditText etTel, etPassword;
	/**
	 * Registration id read once in onCreate. The login button sends it, while autoLogin sends the
	 * saved token instead.
	 */
	private String deviceToken;
	private TextView tvLogin;
	private LinearLayout llRegister, llFindPwd;
	ClientInfoDbHelper clientDb = null;
	ContactInfoDbHelper contactDb = null;
	private long lastBackPressTime = 0;

	private void initViews() {
		etTel = (EditText) findViewById(R.id.et_tel);
		etPassword = (EditText) findViewById(R.id.et_password);
		tvLogin = (TextView) findViewById(R.id.tv_login);
		tvLogin.setOnClickListener(this);
		llRegister = (LinearLayout) findViewById(R.id.ll_register);
		llRegister.setOnClickListener(this);
		llFindPwd = (LinearLayout) findViewById(R.id.ll_findPwd);
		llFindPwd.setOnClickListener(this);
	}

	/**
	 * 登陆
	 * 
	 * @param tel
	 *            电话号码
	 * @param password
	 *            密码
	 * @param deviceToken
	 *            作为device_token提交的令牌
	 */
	private void login(final String tel,final String password,final String deviceToken) {
		// A new dialog is built on each call, and cancelling it runs a LoginCancelListener holding
		// this activity.
		loadingDialog = UiHelper.createLoadingDialog(this);
		loadingDialog.setCancelable(true);
		loading = true;
		loadingDialog
				.setOnCancelListener(new LoginCancelListener(this));
		loadingDialog.show();

		RequestParams params = new RequestParams();
		params.put("tel", tel);
		params.put("password", password);
		params.put("device_token", deviceToken);

		HttpHelper.sendRequest("https://www.service-host.example/Mobile/Login/Login", params, new LoginCallback(this, tel,
						password,deviceToken));
	}
	
	/**初始化数据 */
	private void initData(){
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
	}

	private void autoLogin() {
		// Nothing happens unless the saved flag sp_auto_login is true; it defaults to false.
		boolean autoLogin = prefs.getBoolean("sp_auto_login", false);
		System.out.println("----aotoLogin"+autoLogin);
		if (autoLogin) {
			String tel = prefs.getString("sp_tel", null);
			String password = prefs.getString("sp_pwd", null);
			//手机获取的-----设备token(上次登录时作为device_token提交)
			String savedDeviceToken = prefs.getString("sp_session_token", null);
			// The saved values are shown in the fields before the request is sent, so initViews
			// must already have run.
			etTel.setText(tel);
			etPassword.setText(password);
			
			login(tel, password,savedDeviceToken);
		}
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms close the page. A press at 5000 ms then 6500 ms finishes it,
		// while 5000 then 7500 only shows the toast again and restarts the window.
		if (System.currentTimeMillis() - lastBackPressTime < 2000) {
			finish();
		} else {
			UiHelper.showToast(this, "再按一次退出");// 点击返回键，toast土司，提示再次点击返回键，退出程序
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			String tel = etTel.getText().toString().trim();
			String password = etPassword.getText().toString().trim();
			
			// The phone is checked before the password, so an empty form produces only one toast.
			if(TextUtils.isEmpty(tel)){
				UiHelper.showToast(this, "请输入电话号码");
			}else if(TextUtils.isEmpty(password)){
				UiHelper.showToast(this, "请输入密码");
			}else{
				login(tel,password,deviceToken);
			}
			break;

		case R.id.ll_register:
			startActivity(new Intent(this, RegisterActivity.class));
			App.getInstance().addActivity(this);
			break;

		case R.id.ll_findPwd:
			startActivity(new Intent(this, FindPwdActivity1.class));
			App.getInstance().addActivity(this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		// 开启推送服务
		PushAgent.getInstance(this).enable();
		PushAgent.getInstance(this).onAppStart();
		
		deviceToken = UmengRegistrar.getRegistrationId(this);
		System.out.println("-------device_token-----" + deviceToken);

		// The order matters: autoLogin reads the prefs set in initData and writes into the views
		// bound by initViews, and deviceToken has already been read for a manual login.
		initData();
		initViews();
		autoLogin();
		
	}
}
