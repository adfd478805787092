/*
 * Button handler for the success alert: any click finishes the leave screen, which it reaches
 * through the result callback's activity reference.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalLeaveOtherSuccessListener implements OnItemClickListener {

	final ApprovalLeaveOtherResultCallback parent;
	
	ApprovalLeaveOtherSuccessListener(ApprovalLeaveOtherResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(Object data, int index) {
		parent.activity.finish();
	}
}
