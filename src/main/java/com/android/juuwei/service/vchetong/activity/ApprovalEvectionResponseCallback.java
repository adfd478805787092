/*
 * Handles the server's reply to a submission from ApprovalEvectionActivity, and acts only while
 * the activity's isRequesting flag is set. A reply with sta "1" opens a non-cancelable alert whose
 * button is handled by EvectionDialogFinishListener. Any other reply, including one with no sta
 * (optString gives ""), shows a toast. The loading dialog closes either way.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.alertview.AlertView;

class ApprovalEvectionResponseCallback implements ObjectResponseListener {

	final ApprovalEvectionActivity activity;
	
	ApprovalEvectionResponseCallback(ApprovalEvectionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		// When isRequesting is false, the failure is dropped and the loading dialog is left alone.
		if (activity.isRequesting) {
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (activity.isRequesting) {
			
			String sta = json.optString("sta");
			String msg = json.optString("msg");
			if (sta.equals("1")) {
				new AlertView("提示", "提交成功", "确定", null, null, activity.context,AlertView.Style.Alert, new EvectionDialogFinishListener(this)).setCancelable(false).show();
			} else {
				UiHelper.showToast(activity.context, "申请失败");
			}
			activity.loadingDialog.dismiss();
		}
	}
	
	
}
