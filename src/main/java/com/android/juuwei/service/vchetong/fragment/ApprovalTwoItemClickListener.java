/*
 * Opens the detail screen for one tapped approval row: type "3" starts
 * ApprovalReimburseMineActivity, "2" starts ApprovalEvectionMineActivity and "1" starts
 * ApprovalLeaveMineActivity, while any other type does nothing. The approval goes in as a
 * Serializable inside a Bundle, and that Bundle is itself the intent extra, both under the key
 * "approve". The receiving screen must therefore read the Bundle extra first and then the entry
 * inside it.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionMineActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveMineActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalReimburseMineActivity;

import java.io.Serializable;

class ApprovalTwoItemClickListener implements View.OnClickListener {

    private final Approval item;
    private final int position;
    final ApprovalTwoAdapter adapter;

    ApprovalTwoItemClickListener(ApprovalTwoAdapter adapter, Approval item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (item.getType().equals("3")) {
            // 打开报销界面
            Intent intent = new Intent(adapter.fragment.getActivity(), ApprovalReimburseMineActivity.class);
            Bundle bundle = new Bundle();
            // The approval is fetched again from the adapter by position. The cast needs the
            // stored object to implement Serializable, or it throws ClassCastException.
            bundle.putSerializable("approve", (Serializable) adapter.getItem(position));
            intent.putExtra("approve", bundle);
            adapter.fragment.startActivity(intent);
        } else if (item.getType().equals("2")) {
            // 打开出差界面
            Intent intent = new Intent(adapter.fragment.getActivity(), ApprovalEvectionMineActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("approve", (Serializable) adapter.getItem(position));
            intent.putExtra("approve", bundle);
            adapter.fragment.startActivity(intent);
        } else if (item.getType().equals("1")) {
            // 打开请假界面
            Intent intent = new Intent(adapter.fragment.getActivity(), ApprovalLeaveMineActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("approve", (Serializable) adapter.getItem(position));
            intent.putExtra("approve", bundle);
            adapter.fragment.startActivity(intent);
        }
    }
}
