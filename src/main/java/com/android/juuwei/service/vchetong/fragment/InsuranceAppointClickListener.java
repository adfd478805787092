/*
 * Opens the details screen for one appointment row. The listener keeps the position it was bound
 * with, and on click it sends that adapter item, cast to Serializable, inside a Bundle extra.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsInsuranceActivity;

import java.io.Serializable;

class InsuranceAppointClickListener
        implements android.view.View.OnClickListener {

    final InsuranceAppointAdapter adapter;
    private final int position;

    InsuranceAppointClickListener(InsuranceAppointAdapter insuranceAppointAdapter, int position) {
        adapter = insuranceAppointAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), DetailsInsuranceActivity.class);

        Bundle bundle = new Bundle();
        Serializable appoint = (Serializable) adapter.getItem(position);

        // The key "insurance" names both the Bundle entry and the extra, so the receiver reads the
        // extra Bundle first and then the item.
        bundle.putSerializable("insurance", appoint);
        intent.putExtra("insurance", bundle);
        adapter.fragment.startActivity(intent);
    }
}
