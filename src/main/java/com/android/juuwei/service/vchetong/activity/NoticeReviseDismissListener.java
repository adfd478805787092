package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.k;

/**
 * Dismiss callback for the revise dialog; dismissing takes no action.
 */
class NoticeReviseDismissListener implements k {

	final NoticeReviseActivity activity;

	NoticeReviseDismissListener(NoticeReviseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(Object o) {
	}

}
