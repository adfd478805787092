package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.k;

/**
 * Dismiss callback for the publish dialog; dismissing takes no action.
 */
class NoticePublishDismissListener implements k {

	final NoticePublishActivity activity;

	NoticePublishDismissListener(NoticePublishActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(Object o) {
	}

}
