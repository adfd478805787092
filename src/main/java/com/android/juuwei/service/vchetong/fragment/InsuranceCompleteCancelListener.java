package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

class InsuranceCompleteCancelListener implements android.content.DialogInterface.OnCancelListener {
    final InsuranceCompleteFragment fragment;

    InsuranceCompleteCancelListener(InsuranceCompleteFragment complete) {
        fragment = complete;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        // With loading false, a late response or failure is ignored by the callback.
        fragment.loading = false;
        // The list stops loading, and a load-more asks for the given-up page again.
        fragment.stopRefresh();
        if (!fragment.isRefreshing) fragment.page--;
    }
}
