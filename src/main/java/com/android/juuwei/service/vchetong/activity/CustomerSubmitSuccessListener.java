/*
 * Button handler for the client-updated alert; pressing it closes ClientDetialActivity, which it
 * reaches through the callback that showed the alert.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class CustomerSubmitSuccessListener implements OnItemClickListener {
	final CustomerSubmitCallback callback;
	
	CustomerSubmitSuccessListener(CustomerSubmitCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onItemClick(Object o, int position) {
        callback.activity.finish();
    }
}
