/*
 * Handles the server reply to a review submitted from ApprovalEvectionOtherActivity. A "sta" of
 * "1" shows a success alert whose OK button closes the activity, and any other status shows a
 * failure toast. Both callbacks read the activity's isRequesting flag, which OtherCancelListener
 * clears when the loading dialog is cancelled.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONObject;
import com.bigkoo.alertview.AlertView;

class OtherApproveResponseCallback implements ObjectResponseListener {
    final ApprovalEvectionOtherActivity activity;

    OtherApproveResponseCallback(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onFailure(int statusCode) {
        // A cancelled request has already lost its dialog, so nothing is dismissed or shown.
        if (activity.isRequesting) {
            activity.loadingDialog.dismiss();
            UiHelper.showNetworkError(activity.context);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Replies to a cancelled request are dropped, which leaves the screen as the user left it.
        if (activity.isRequesting == false)
            return;
        String sta = response.optString("sta");
        String msg = response.optString("msg");

        if (sta.equals("1")) {
            // The alert cannot be cancelled (setCancelable(false)), so the user has to press OK, which then
            // finishes the activity.
            new AlertView(
                    "提示",
                    "审批成功",
                    "确定",
                    null,
                    null,
                    activity.context,
                    AlertView.Style.Alert,
                    new ApproveResultConfirmListener(this)
            ).setCancelable(false).show();

        } else {
            UiHelper.showToast(activity.context, "审批失败");
        }
        // Runs on both the success and failure paths, after the alert or toast is shown.
        activity.loadingDialog.dismiss();
    }
}
