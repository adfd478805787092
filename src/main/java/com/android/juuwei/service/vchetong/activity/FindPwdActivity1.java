/*
 * First step of password recovery. It checks the phone number and, if it is valid, sets countdown
 * to 120 and starts a CountdownThread for the code button. When the typed code equals the stored
 * code field, it moves on to FindPwdActivity2. The phone and code are handed over in a bundle
 * under the public keys telKey and codeKey, which FindPwdActivity2 reads back.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.util.UiHelper;

/**
 * 找回密码页面
 * 
 */
public class FindPwdActivity1 extends BaseActivity {

	private EditText etTel, etCode;
	TextView tvGetCode;
	private TextView tvNext;
	private String code;
	int countdown = 0;
	/**
	 * Used by FindPwdActivity2 as the bundle keys for the phone number and the code.
	 */
	public static String telKey = "get_tel", codeKey = "get_code";

	public static boolean isValidPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		// Requires exactly eleven digits: a 1, then a digit from 3 to 9, then nine more. For
		// example, "13812345678" passes, while "12812345678" and any ten-digit number fail.
		return phone.matches("[1][3-9]\\d{9}");
	}

	Handler handler = new CountdownHandler(this);

	/**
	 * 页面初始化
	 */
	@Override
	protected void initView() {
		setTitleText("找回密码");

		etTel = (EditText) findViewById(R.id.et_tel);
		etCode = (EditText) findViewById(R.id.et_code);
		tvGetCode = (TextView) findViewById(R.id.tv_getCode);
		tvGetCode.setOnClickListener(this);
		tvNext = (TextView) findViewById(R.id.tv_next);
		tvNext.setOnClickListener(this);

	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_findpwd_1;
	}

	/**
	 * 开始倒计时
	 */
	public void startCountdown() {
		// The counter is set to 120 before CountdownThread, which is given this activity, is
		// started.
		countdown = 120;
		new CountdownThread(this).start();

	}

	@Override
	public void onClick(View v) {
		String tel = etTel.getText().toString().trim();
		String insertCode = etCode.getText().toString().trim();
		System.out.println("---insertCode" + insertCode);
		switch (v.getId()) {
		case R.id.tv_getCode:
			if (isValidPhone(tel)) {

				startCountdown();

			} else {
				UiHelper.showToast(this, "请输入正确的手机号码");

			}

			break;
		case R.id.tv_next:
			// Rejects the step when no code is stored or the typed code differs. On success this
			// activity finishes, so going back does not return to this step.
			if (TextUtils.isEmpty(code) || !TextUtils.equals(insertCode, code)) {
				UiHelper.showToast(this, "验证码不正确");
				break;
			}
			Intent intent = new Intent(this, FindPwdActivity2.class);
			Bundle bundle = new Bundle();
			bundle.putString(telKey, tel);
			bundle.putString(codeKey, insertCode);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			break;
		}
	}
}
