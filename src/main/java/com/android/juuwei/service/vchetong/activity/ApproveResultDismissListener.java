package com.android.juuwei.service.vchetong.activity;

/**
 * The OK button on the result alert closes the approval screen.
 */
class ApproveResultDismissListener implements com.bigkoo.a.l {

    final OtherApproveResponseCallback parent;

    ApproveResultDismissListener(OtherApproveResponseCallback option) {
        this.parent = option;
    }

    @Override
    public void a(Object o, int option) {
        parent.activity.finish();
    }
}
