/*
 * Button handler for the submission success alert: any click finishes ApprovalReimburseActivity,
 * which it reaches through the parent result callback.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalReimburseSuccessListener implements OnItemClickListener {

	final ApprovalReimburseResultCallback parent;
	
	ApprovalReimburseSuccessListener(ApprovalReimburseResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(Object data, int index) {
		parent.activity.finish();
	}
}
