/*
 * Handles the reply to a reimbursement review; both outcomes act only while isRequesting is set,
 * so a reply that arrives after the dialog was cancelled is dropped.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.alertview.AlertView;

class ApprovalReimburseOtherResultCallback implements ObjectResponseListener {

	final ApprovalReimburseOtherActivity activity;	
	
	ApprovalReimburseOtherResultCallback(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode) {
		if (activity.isRequesting) {
			// Dismisses the progress dialog first, then shows the network error.
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject object) {
		if (activity.isRequesting) {
			String status = object.optString("sta");
			object.optString("msg");
			// Status "1" opens a success alert that can't be cancelled and whose button finishes
			// the activity; anything else, including a missing status, gives a failure toast.
			if (status.equals("1")) {
				new AlertView("提示", "审批成功", "确定", null,
						null, activity.context,
						AlertView.Style.Alert, new ApprovalReimburseOtherSuccessListener(this)).setCancelable(
						false).show();
			} else {
				UiHelper.showToast(activity.context, "审批失败");
			}
			activity.loadingDialog.dismiss();
		}
	}
}
