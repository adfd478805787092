/*
 * Handles the server reply to saving edited client details from ClientDetialActivity. Both
 * callbacks do nothing once isRequesting is false, which ClientDetailCancelListener sets on
 * cancel. On status "1" a non-cancellable alert confirms the change, and its button finishes the
 * activity through CustomerSubmitSuccessListener; any other status toasts msg. The loading dialog
 * is dismissed in both cases.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.alertview.AlertView;

import org.json.JSONObject;

class CustomerSubmitCallback implements ObjectResponseListener {
	final ClientDetialActivity activity;
	
	CustomerSubmitCallback(ClientDetialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		if (activity.isRequesting) {
			activity.loadingDialog.dismiss();//取消对话框
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (activity.isRequesting) {
			String status = response.optString("sta");
			String msg = response.optString("msg");
			
			if (status.equals("1")) {
				new AlertView("提示", "成功修改客户信息", "确定",null, null, activity.context,AlertView.Style.Alert, new CustomerSubmitSuccessListener(this)).setCancelable(false).show();
			} else {
				UiHelper.showToast(activity.context, msg);
			}
			activity.loadingDialog.dismiss();
		}
	}
}
