/*
 * Opens the insurance details screen for one in-process order. The position is fixed when the
 * listener is bound, and on click that adapter item goes as a Serializable into a Bundle sent as
 * the "insurance" intent extra.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsInsuranceActivity;

import java.io.Serializable;

class InsuranceProcessingClickListener
        implements android.view.View.OnClickListener {

    //查看 点击事件 把保险转到下一个页面

    final InsuranceProcessingAdapter adapter;
    private final int position;


    InsuranceProcessingClickListener(InsuranceProcessingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(
                adapter.fragment.getActivity(),
                DetailsInsuranceActivity.class);


        Bundle bundle = new Bundle();
        // An item that is not Serializable makes this cast throw ClassCastException.
        Serializable appoint = (Serializable) adapter.getItem(position);

        bundle.putSerializable("insurance", appoint);
        intent.putExtra("insurance", bundle);
        adapter.fragment.startActivity(intent);

    }

}
