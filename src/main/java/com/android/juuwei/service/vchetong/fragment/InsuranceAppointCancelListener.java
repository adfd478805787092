package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

class InsuranceAppointCancelListener implements DialogInterface.OnCancelListener {

    final InsuranceAppointFragment fragment;

    InsuranceAppointCancelListener(InsuranceAppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Once cancelled, the response callback ignores any result that still arrives for this
        // request.
        fragment.loading = false;
        // The list stops loading, and a load-more asks for the given-up page again.
        fragment.stopRefresh();
        if (!fragment.isRefreshing) fragment.page--;
    }
}
