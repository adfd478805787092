// Stands in for Bigkoo Android-AlertView's AlertView, built on android.app.AlertDialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private final AlertDialog.Builder builder;
    public enum Style {
        ActionSheet, Alert
    }

    private final OnItemClickListener listener;
    private OnDismissListener dismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
             Context context, Style style, OnItemClickListener listener) {
        this.listener = listener;
        List<String> items = new ArrayList<String>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        builder = new AlertDialog.Builder(context).setTitle(title).setOnDismissListener(this);
        if (style == Style.ActionSheet) {
            builder.setItems(items.toArray(new String[0]), this);
        } else {
            builder.setMessage(msg);
            // Only the first destructive or other item becomes a button, whereas the library's
            // alert shows a button for each of them.
            if (!items.isEmpty()) builder.setPositiveButton(items.get(0), this);
        }
        if (cancel != null) builder.setNegativeButton(cancel, this);
    }

    public AlertView setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void show() {
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel is -1; the alert's one button (BUTTON_POSITIVE) and list items count from 0.
        if (listener != null) listener.onItemClick(this, which == DialogInterface.BUTTON_NEGATIVE ? -1 : Math.max(which, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) dismissListener.onDismiss(this);
    }
}
