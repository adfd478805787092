/*
 * Keeps a character counter beside a text field current on each edit, and shows a toast when the
 * text reaches exactly 100 characters.
 */
package com.android.juuwei.service.vchetong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.juuwei.service.vchetong.util.UiHelper;

class InputLimitWatcher implements TextWatcher {


    final ApprovalLeaveActivity activity;

    InputLimitWatcher(ApprovalLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textLengthView.setText(s.length() + "/100");
        // Any change that leaves exactly 100 characters shows the toast. For example, deleting
        // from 101 down to 100 also shows it.
        if (s.length() == 100) {
            UiHelper.showToast(activity.context, "不能超过100个字哦");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
