package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

class ApprovalTwoCancelListener implements DialogInterface.OnCancelListener {

    final ApprovalTwoFragment fragment;

    ApprovalTwoCancelListener(ApprovalTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog clears the loading flag, so a late response for the cancelled
        // request is ignored by the callback.
        fragment.loading = false;
        // The list stops loading, and a load-more asks for the given-up page again.
        fragment.stopRefresh();
        if (!fragment.isRefreshing) fragment.page--;
    }
}
