/*
 * Updates an ApprovalEvectionActivity's remark counter as its text changes, and warns when the
 * text reaches 100 characters.
 */
package com.android.juuwei.service.vchetong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.juuwei.service.vchetong.util.UiHelper;

class ApprovalEvectionRemarkWatcher implements TextWatcher {

	final ApprovalEvectionActivity activity;	
	
	ApprovalEvectionRemarkWatcher(ApprovalEvectionActivity activity) {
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
		// Runs after each edit and rewrites the counter, so 37 characters show as "37/100".
		activity.textLengthText.setText(new StringBuilder().append(s.length())
				.append("/").append(100).toString());
		// The toast fires only at exactly 100 characters; at 99 nothing appears.
		if (s.length() == 100) {
			UiHelper.showToast(activity.context, "不能超过100个字哦");
		}
	}
}
