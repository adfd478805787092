package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.l;

class ClientAddDismissListener implements l {
	final ClientAddCallback callback;
	
	ClientAddDismissListener(ClientAddCallback callback) {
		this.callback = callback;
	}

    @Override
    public void a(Object o, int arg) {
        callback.activity.finish();
    }
}
