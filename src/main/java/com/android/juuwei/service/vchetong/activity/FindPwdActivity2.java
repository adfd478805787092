/*
 * Second step of password recovery. It reads the phone number and code handed over by
 * FindPwdActivity1 and takes two entries of the new password. On the complete button it stops when
 * the first entry is empty or the two entries differ.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 设置新密码页面
 * 
 */
public class FindPwdActivity2 extends BaseActivity {
	private TextView tvComplete;
	private EditText etNewPwd1, etNewPwd2;
	private String tel;
	private String code;

	/**
	 * 页面初始化
	 */
	@Override
	protected void initView() {
		setTitleText("找回密码");
		tvComplete = (TextView) findViewById(R.id.tv_complete);
		tvComplete.setOnClickListener(this);
		etNewPwd1 = (EditText) findViewById(R.id.et_newPwd1);
		etNewPwd2 = (EditText) findViewById(R.id.et_newPwd2);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// getExtras must not be null, so this page expects to be started by FindPwdActivity1 with
		// its telKey and codeKey bundle.
		Bundle b = getIntent().getExtras();
		tel = b.getString(FindPwdActivity1.telKey);
		code = b.getString(FindPwdActivity1.codeKey);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_findpwd_2;
	}

	@Override
	public void onClick(View v) {
		String newPwd1 = etNewPwd1.getText().toString().trim();
		String newPwd2 = etNewPwd2.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_complete:
			if (TextUtils.isEmpty(newPwd1)) {
				break;
			}
			// The texts were trimmed, so entries that differ only by surrounding spaces count as
			// equal here.
			if (!TextUtils.equals(newPwd1, newPwd2)) {
				break;
			}
			break;
		}
	}
}
