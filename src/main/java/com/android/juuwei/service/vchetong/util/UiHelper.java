/*
 * Shared UI helpers: toasts that reuse one static Toast so that a new message replaces the one on
 * screen, a plain alert with one button, and a loading dialog sized from the screen width.
 */
package com.android.juuwei.service.vchetong.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.juuwei.service.vchetong.R;
import com.bigkoo.alertview.AlertView;

public class UiHelper {

    /**
     * Created from the first context passed in and reused afterwards, so later messages are shown
     * through that first Toast.
     */
    private static Toast toast;

    public static void showNetworkError(Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, "网络异常...", Toast.LENGTH_LONG);
        } else {
            toast.setText("网络异常...");
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public static void showAlert(Context context, String message) {
        // No listener is given, so the button only closes the alert.
        new AlertView("提示", message,
                "确定", null, null,
                context, AlertView.Style.Alert, null).show();
    }

    public static Dialog createLoadingDialog(Context context) {

        // getWidth on the default display gives the width in pixels.
        int displayWidth = ((WindowManager) (context
                .getSystemService(Context.WINDOW_SERVICE)))
                .getDefaultDisplay().getWidth();

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Not cancellable by the back key, so ApprovalLeaveCancelListener never fires for this dialog
        // unless the caller changes it.
        loadingDialog.setCancelable(false);

        // The content is a square a quarter of the screen width on each side. For example, a
        // screen 1080 px wide gives 270 by 270.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                displayWidth / 4, displayWidth / 4));

        return loadingDialog;

    }
}
