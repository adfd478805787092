package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.l;

class CustomerSubmitDismissListener implements l {
	final CustomerSubmitCallback callback;
	
	CustomerSubmitDismissListener(CustomerSubmitCallback callback) {
		this.callback = callback;
	}

    @Override
    public void a(Object o, int arg) {
        callback.activity.finish();
    }
}
