/*
 * Opens the detail screen that matches an approval's type when its details area is tapped. The
 * type string picks one of three activities, and the item travels as a Serializable inside a
 * Bundle.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionOtherActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveOtherActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalReimburseOtherActivity;

import java.io.Serializable;

class ApprovalItemClickListener implements View.OnClickListener {

	final ApprovalAdapter adapter;
	
	private final Approval item;
	/**
	 * Index into the adapter. At click time the item that is sent is read again from the adapter
	 * by this index, while the type test uses the stored item.
	 */
	private final int position;

	ApprovalItemClickListener(ApprovalAdapter adapter, Approval item,int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		//报销
		Intent intent ;
		Bundle bundle ;
		// Types "3", "2" and "1" each lead to their own activity, and any other type does nothing.
		// The Bundle key and the Intent extra key are both "approve", so the receiver reads the
		// extra as a Bundle first.
		if(item.getType().equals("3")){
			 intent = new Intent(adapter.fragment.getActivity(), ApprovalReimburseOtherActivity.class);
			 bundle = new Bundle();
			 bundle.putSerializable("approve", (Serializable)adapter.getItem(position));
			 intent.putExtra("approve", bundle);
			 adapter.fragment.startActivity(intent);
//		出差
		}else if(item.getType().equals("2")){
			intent = new Intent(adapter.fragment.getActivity(), ApprovalEvectionOtherActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("approve", (Serializable)adapter.getItem(position));
			intent.putExtra("approve", bundle);
			adapter.fragment.startActivity(intent);
//		请假
		}else if(item.getType().equals("1")){
			intent = new Intent(adapter.fragment.getActivity(), ApprovalLeaveOtherActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("approve", (Serializable)adapter.getItem(position));
			intent.putExtra("approve", bundle);
			adapter.fragment.startActivity(intent);
		}
	}
}
