/*
 * Keeps a live "length/100" counter for the revise remark field and warns with a toast when the
 * text reaches 100 characters.
 */
package com.android.juuwei.service.vchetong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.juuwei.service.vchetong.util.UiHelper;

class ReviseRemarkWatcher implements TextWatcher {
    final ApprovalEvectionReviseActivity activity;

    ReviseRemarkWatcher(ApprovalEvectionReviseActivity host) {
        this.activity = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textLengthView.setText(s.length() + "/100");
        // Fires only when the length is exactly 100, for example when the 100th character is
        // typed; the watcher does not trim the text.
        if (s.length() == 100) {
            UiHelper.showToast(activity.context, "不能超过100个字哦");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
