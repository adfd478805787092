package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.alertview.AlertView;

/**
 * Handles the review submission reply; both paths do nothing once isRequesting is false.
 */
class ApprovalLeaveOtherResultCallback implements ObjectResponseListener {

	final ApprovalLeaveOtherActivity activity;	
	
	ApprovalLeaveOtherResultCallback(ApprovalLeaveOtherActivity activity) {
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
	public void onSuccess(JSONObject object) {
		if (activity.isRequesting) {
			String status = object.optString("sta");
			object.optString("msg");
			// Only "sta" equal to "1" counts as success; any other value, including a missing one,
			// shows the failure toast.
			if (status.equals("1")) {
				// The alert can't be cancelled (setCancelable(false)), and its button finishes the
				// activity.
				new AlertView("提示", "审批成功", "确定", null,
						null, activity.context,
						AlertView.Style.Alert, new ApprovalLeaveOtherSuccessListener(this)).setCancelable(
						false).show();
			} else {
				UiHelper.showToast(activity.context, "审批失败");
			}
			// Dismissed on both outcomes, after the alert or toast has been raised.
			activity.loadingDialog.dismiss();
		}
	}
}
