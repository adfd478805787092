package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class CustomerSubmitDismissListener implements OnItemClickListener {
	final CustomerSubmitCallback callback;
	
	CustomerSubmitDismissListener(CustomerSubmitCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onItemClick(Object o, int arg) {
        callback.activity.finish();
    }
}
