/*
 * Button handler for the success alert: any click finishes the reimbursement review screen,
 * reaching the activity through the result callback that built it.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalReimburseOtherSuccessListener implements OnItemClickListener {

	final ApprovalReimburseOtherResultCallback parent;
	
	ApprovalReimburseOtherSuccessListener(ApprovalReimburseOtherResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(Object data, int index) {
		parent.activity.finish();
	}
}
