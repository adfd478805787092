/*
 * When the loading dialog is cancelled, this clears fragment.loading so that
 * ContectResponseCallback ignores any reply arriving afterwards.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

class ContectCancelListener implements DialogInterface.OnCancelListener {

    final ContectFragment fragment;

    ContectCancelListener(ContectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.loading = false;
    }
}
