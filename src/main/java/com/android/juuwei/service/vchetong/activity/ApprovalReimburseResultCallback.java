/*
 * Processes the server's answer to a reimbursement submission: success shows an alert that closes
 * the screen, and other answers or network errors show a message.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.alertview.AlertView;

/**
 * Handles the reimbursement submission reply, acting only while isRequesting is still set.
 */
class ApprovalReimburseResultCallback implements ObjectResponseListener {

	final ApprovalReimburseActivity activity;
	
	ApprovalReimburseResultCallback(ApprovalReimburseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode) {
		if (activity.isRequesting) {
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (activity.isRequesting) {
			String status = response.optString("sta");
			response.optString("msg");
			// Only status "1" counts as success; a missing "sta" reads as "" and gets the failure
			// toast.
			if (status.equals("1")) {
				// setCancelable(false) means only the alert's button can close it, and that button
				// finishes the activity through ApprovalReimburseSuccessListener.
				new AlertView("提示", "提交成功", "确定", null, null,
						activity.context, AlertView.Style.Alert,
						new ApprovalReimburseSuccessListener(this)).setCancelable(false)
						.show();
			} else {
				UiHelper.showToast(activity.context, "申请失败");
			}
			activity.loadingDialog.dismiss();
		}
	}
}
