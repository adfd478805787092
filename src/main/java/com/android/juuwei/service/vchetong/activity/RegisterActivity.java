/*
 * A registration form with phone, verification code, password and confirmation fields. Tapping
 * get-code checks the phone format and starts a 10-second countdown. The countdown runs on a
 * background thread and sends messages to the handler, which relabels the button. Tapping register
 * checks the password rule, that the confirmation matches, and that the typed code equals
 * verifyCode; when every check passes, nothing further happens. initView also reads the device's
 * Umeng push registration id.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.umeng.message.UmengRegistrar;

public class RegisterActivity extends BaseActivity {

	private EditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
	TextView getCodeView;
	private TextView registerView, agreementView;

	int countdown = 0;
	private String verifyCode;
	private String registrationId;

	public static boolean isPhoneNumber(String phone) {
		// Accepts exactly 11 digits that start with 1 followed by 3 to 9. For example,
		// "13812345678" passes and "12812345678" fails. Null or empty input returns false without
		// calling matches.
		return TextUtils.isEmpty(phone)?false:phone.matches("[1][3-9]\\d{9}");
	}

	private boolean isPasswordValid(String password) {
		// regex:6到16位,只允许字母或数字
		return password.matches("[A-Za-z0-9]{6,16}");
	}

	/**
	 * Created on the main thread with the activity, so handleMessage can touch views. A message
	 * with what 1 shows the remaining seconds, and any other value restores the plain label.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				getCodeView.setText("验证码(" + countdown + ")");
			} else {
				getCodeView.setText("验证码");
			}

		}
	};

	@Override
	protected void initView() {
		showBackButton(true);
		setRightButton(true, "帮助");
		setTitleText("注册");
		phoneEdit = (EditText) findViewById(R.id.et_phoneNum);
		codeEdit = (EditText) findViewById(R.id.et_identifyCode);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirmPwd);

		getCodeView = (TextView) findViewById(R.id.tv_getCode);
		getCodeView.setOnClickListener(this);

		registerView = (TextView) findViewById(R.id.tv_register);
		registerView.setOnClickListener(this);

		agreementView = (TextView) findViewById(R.id.tv_agreement);
		agreementView.setOnClickListener(this);

		// 获取设备的推送注册ID
		registrationId = UmengRegistrar.getRegistrationId(this);
		System.out.println("-----device_token--" + registrationId);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}
	
	public void startCountdown() {
		// Trace: the label shows 10, then after each one-second sleep the count drops, down to
		// showing 1. After the last sleep the count reaches 0, the loop ends and message 0 resets
		// the label.
		countdown = 10;
		new Thread() {
			@Override
			public void run() {
				while (countdown > 0) {
					handler.sendEmptyMessage(1);
					try {
						Thread.sleep(1000);
						countdown--;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				handler.sendEmptyMessage(0);
			}

		}.start();

	}
	
	@Override
	public void onClick(View v) {
		// Read once for both buttons, before the switch.
		String phone = phoneEdit
				.getText().toString().trim();
		String password;
		String confirmPwd;
		String code;
		switch (v.getId()) {
		case R.id.tv_getCode:
			if (isPhoneNumber(phone)) {
				startCountdown();
			} else {
				UiHelper.showToast(this, "请输入正确的手机号码");
			}
			break;
		case R.id.tv_register:
			// An empty phone makes register do nothing, and isPhoneNumber is not applied on this
			// path.
			if (!TextUtils.isEmpty(phone)) {
				password = passwordEdit.getText().toString().trim();
				confirmPwd = confirmPasswordEdit.getText().toString().trim();
				code = codeEdit.getText().toString().trim();
				System.out.println("----isPwd(password)"
				+ isPasswordValid(password));
				// All four checks must hold. TextUtils.equals compares without failing when either
				// side is null.
				if (isPasswordValid(password) && password.equals(confirmPwd)
						&& !TextUtils.isEmpty(code)
						&& TextUtils.equals(verifyCode, code)) {
					// 校验通过时不做处理
				} else {
					UiHelper.showToast(this, "输入不正确，注册失败");
				}
			}
			break;
		}

	}
}
