package com.android.juuwei.service.vchetong.activity;

/**
 * Confirm handler for the success alert; closes the leave activity.
 */
class AlertConfirmListener implements com.bigkoo.a.l {


    final LeaveSubmitCallback parent;

    AlertConfirmListener(LeaveSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(Object o, int i) {
        parent.activity.finish();
    }
}
