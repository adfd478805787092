/*
 * Keeps the activity's character counter in step with an edited text field and warns when the text
 * reaches 300 characters.
 */
package com.android.juuwei.service.vchetong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.juuwei.service.vchetong.util.UiHelper;

class NoticePublishTextWatcher implements TextWatcher {

	final NoticePublishActivity activity;
	
	NoticePublishTextWatcher(NoticePublishActivity activity) {
		super();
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

		// For example, twelve characters show "12/300".
		activity.lengthView.setText(s.length()+"/300");
		// The toast fires only at exactly 300, so a jump past it, such as from 290 to 310, shows
		// no toast.
		if (s.length() == 300) {
			UiHelper.showToast(activity.context,"不能超过300个字哦");
		}
	}

}
