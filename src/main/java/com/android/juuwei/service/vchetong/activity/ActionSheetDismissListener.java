package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.k;

class ActionSheetDismissListener implements k {
	final DetailsInsuranceActivity activity;
	
	ActionSheetDismissListener(DetailsInsuranceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void a(Object arg0) {
	}
}
