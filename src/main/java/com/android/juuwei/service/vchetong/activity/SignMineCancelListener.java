package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

/**
 * When the loading dialog is cancelled, clearing isRequesting makes the response callback drop
 * late results.
 */
class SignMineCancelListener implements DialogInterface.OnCancelListener {
    final SignMineActivity activity;

    SignMineCancelListener(SignMineActivity host) {
        this.activity = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isRequesting = false;
        // The list stops loading, and a load-more asks for the given-up page again.
        activity.finishLoading();
        if (!activity.isRefreshing) activity.page--;
    }
}
