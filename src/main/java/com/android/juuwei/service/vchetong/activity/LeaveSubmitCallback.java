/*
 * Handles the server reply to a leave submission. A status of "1" shows an alert that cannot be
 * cancelled, and its button closes the activity. Any other status shows a failure toast, and a
 * network failure shows a network-error toast. Every branch acts only while the activity's
 * isRequesting flag is set.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONObject;
import com.bigkoo.alertview.AlertView;

class LeaveSubmitCallback implements ObjectResponseListener {

    final ApprovalLeaveActivity activity;

    LeaveSubmitCallback(ApprovalLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (activity.isRequesting) {
            String status = response.optString("sta");
            response.optString("msg");
            if (status.equals("1")) {
                new AlertView("提示", "提交成功",
                        "确定", null, null,
                        activity.context, AlertView.Style.Alert, new AlertConfirmListener(this)).
                        setCancelable(false).show();
            } else {
                UiHelper.showToast(activity.context, "申请失败");
            }
            // The loading dialog is dismissed on both outcomes, after the alert or toast has been
            // shown.
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode) {
        if (activity.isRequesting) {
            activity.loadingDialog.dismiss();
            UiHelper.showNetworkError(activity.context);
        }
    }

}
