package com.android.juuwei.service.vchetong.activity;

/**
 * Success-alert button handler; it closes the activity that owns the result callback.
 */
class ApprovalLeaveOtherSuccessListener implements com.bigkoo.a.l {

	final ApprovalLeaveOtherResultCallback parent;
	
	ApprovalLeaveOtherSuccessListener(ApprovalLeaveOtherResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(Object data, int index) {
		parent.activity.finish();
	}
}
