/*
 * Handles the server reply to a revise submit from ApprovalEvectionReviseActivity. A "sta" of "1"
 * shows a non-cancellable success alert whose OK button, through ReviseSubmitConfirmListener,
 * builds the result and closes the activity; any other status shows a toast. The isRequesting
 * flag, which ReviseCancelListener clears, causes replies to cancelled requests to be ignored.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONObject;
import com.bigkoo.alertview.AlertView;

class ReviseSubmitResponseCallback implements ObjectResponseListener {
    final ApprovalEvectionReviseActivity activity;
    /**
     * Used only to pass on to ReviseSubmitConfirmListener, because the result Approval is built
     * after the reply arrives.
     */
    private final String reason, destination, takePerson;

    ReviseSubmitResponseCallback(ApprovalEvectionReviseActivity host, String reason, String destination, String takePerson) {
        this.activity = host;
        this.reason = reason;
        this.destination = destination;
        this.takePerson=takePerson;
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
        // Returns early without touching the dialog, because cancelling that dialog is what
        // cleared the flag.
        if (activity.isRequesting == false) {
            return;
        }
        String sta = response.optString("sta");
        String msg = response.optString("msg");
        if (sta.equals("1")) {
            new AlertView(
                    "提示",
                    "提交成功",
                    "确定",
                    null,
                    null,
                    activity.context,
                    AlertView.Style.Alert,
                    new ReviseSubmitConfirmListener(this, reason, destination, takePerson)
            ).setCancelable(false).show();
        } else {
            UiHelper.showToast(activity.context, "申请失败");
        }
        // Runs on both outcomes, after the alert or toast is shown.
        activity.loadingDialog.dismiss();
    }
}
