package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.bigkoo.alertview.OnItemClickListener;

/**
 * Packs the revised application into an Approval and returns it as the activity result.
 */
class ReviseSubmitConfirmListener implements OnItemClickListener {
    private final String applyType, applyReason, applyContent;
    final ReviseSubmitResponseCallback callback;

    ReviseSubmitConfirmListener(ReviseSubmitResponseCallback callback, String applyType, String applyReason, String applyContent) {
        this.callback = callback;
        this.applyType = applyType;
        this.applyReason = applyReason;
        this.applyContent = applyContent;
    }

    @Override
    public void onItemClick(Object o, int option) {
        // The submission time is the local current time when OK is pressed.
        String timer = CommonUtils.formatDateTime(Long.valueOf(System.currentTimeMillis()));

        final Approval approval = new Approval(null, null, null, null, null, null,
                callback.activity.approverName, applyType, timer, callback.activity.startDate,
                callback.activity.endDate, callback.activity.lastDay, applyReason, null, applyContent, null, null, null);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The same key "revise_approve" is used for the bundle entry and the extra, so the caller
        // must read both with that key.
        bundle.putSerializable("revise_approve", approval);
        intent.putExtra("revise_approve", bundle);
        // Result code 2457 is what the caller must match.
        callback.activity.setResult(2457, intent);
        callback.activity.finish();
    }
}
