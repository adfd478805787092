/*
 * Runs when the OK button of the submit-success alert is pressed. It packs the revised trip into
 * an Approval and returns it to the calling screen as the activity's result before finishing.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.bigkoo.alertview.OnItemClickListener;

class ReviseSubmitConfirmListener implements OnItemClickListener {
    /**
     * Form values passed on from ReviseSubmitResponseCallback, which kept them from the submit.
     */
    private final String reason, destination, takePerson;
    final ReviseSubmitResponseCallback callback;

    ReviseSubmitConfirmListener(ReviseSubmitResponseCallback callback, String reason, String destination, String takePerson) {
        this.callback = callback;
        this.reason = reason;
        this.destination = destination;
        this.takePerson = takePerson;
    }

    @Override
    public void onItemClick(Object o, int option) {
        // The submit time is taken when OK is pressed, not when the server replied.
        String submitTime = CommonUtils.formatDateTime(System.currentTimeMillis());

        final Approval approval = new Approval(null, null, null, null, null, null,
                callback.activity.approverName, reason, submitTime, callback.activity.startDate,
                callback.activity.endDate, callback.activity.lastDay, destination, null, takePerson, null, null, null);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The Approval goes into a Bundle under "revise_approve", and that Bundle goes into the
        // intent under the same key, so a receiver has to unwrap both levels.
        bundle.putSerializable("revise_approve", approval);
        intent.putExtra("revise_approve", bundle);
        // setResult has to come before finish() for the result to reach the caller.
        callback.activity.setResult(2457, intent);
        callback.activity.finish();
    }
}
