/*
 * Receives AlertView dismiss events for NoticePublishActivity. onDismiss has no body, so a
 * dismissal changes nothing in the activity.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class NoticePublishDismissListener implements OnDismissListener {

	final NoticePublishActivity activity;

	NoticePublishDismissListener(NoticePublishActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss(Object o) {
	}

}
