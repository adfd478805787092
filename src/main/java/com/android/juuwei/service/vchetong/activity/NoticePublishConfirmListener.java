/*
 * Reacts to a choice in an AlertView confirm dialog. Only position 0 passes the title and content
 * captured at construction to NoticePublishActivity.send; any other position does nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class NoticePublishConfirmListener implements OnItemClickListener {

	final NoticePublishActivity activity;
	private final String title, content;

	NoticePublishConfirmListener(NoticePublishActivity activity, String title,
			String content) {
		super();
		this.activity = activity;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onItemClick(Object o, int position) {
		if (position == 0) {
			NoticePublishActivity.send(activity, title, content);
		}
	}

}
