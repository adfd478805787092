/*
 * Keeps ApprovalReimburseActivity's remark counter current as the text changes, and warns when the
 * remark reaches 100 characters.
 */
package com.android.juuwei.service.vchetong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.juuwei.service.vchetong.util.UiHelper;

class ApprovalReimburseRemarkWatcher implements TextWatcher {

	final ApprovalReimburseActivity activity;
	
	ApprovalReimburseRemarkWatcher(ApprovalReimburseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Recomputed on every edit, so 0 characters read "0/100" and 42 read "42/100".
		activity.remarkCountText.setText(new StringBuilder().append(s.length())
				.append("/").append(100).toString());
		// Only exactly 100 characters trigger the toast; 99 does not.
		if (s.length() == 100) {
			UiHelper.showToast(activity.context, "不能超过100个字哦");
		}
	}
}
