/*
 * Opens the phone dialer with an Approver's number filled in, reaching the host activity through
 * the adapter's fragment. ACTION_DIAL does not place the call, and getActivity returns null once
 * the fragment is detached.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.juuwei.service.vchetong.model.Approver;

class ContectCallClickListener implements View.OnClickListener {

    final ContectAdapter adapter;

    private final Approver item;

    ContectCallClickListener(ContectAdapter adapter, Approver item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getTel())));
    }
}
