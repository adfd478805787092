/*
 * Button handler for the client-created alert; pressing it closes ClientAddActivity, which it
 * reaches through the callback that built the alert.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ClientAddSuccessListener implements OnItemClickListener {
	final ClientAddCallback callback;
	
	ClientAddSuccessListener(ClientAddCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onItemClick(Object o, int position) {
        callback.activity.finish();
    }
}
