package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ClientAddDismissListener implements OnItemClickListener {
	final ClientAddCallback callback;
	
	ClientAddDismissListener(ClientAddCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onItemClick(Object o, int arg) {
        callback.activity.finish();
    }
}
