/*
 * Receives AlertView dismiss events for NoticeReviseActivity. onDismiss has no body, so a
 * dismissal changes nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class NoticeReviseDismissListener implements OnDismissListener {

	final NoticeReviseActivity activity;

	NoticeReviseDismissListener(NoticeReviseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss(Object o) {
	}

}
