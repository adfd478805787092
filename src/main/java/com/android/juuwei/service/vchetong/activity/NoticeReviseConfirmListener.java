/*
 * Sends the revision when position 0 of an AlertView dialog is chosen, passing the stored title
 * and content to NoticeReviseActivity.send.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Confirm callback for the revise dialog.
 */
class NoticeReviseConfirmListener implements OnItemClickListener {

	final NoticeReviseActivity activity;
	private final String content, title;

	/**
	 * Takes title before content, while NoticeReviseResponseCallback takes content first.
	 */
	NoticeReviseConfirmListener(NoticeReviseActivity activity, String title,
			String content) {
		super();
		this.activity = activity;
		this.content = content;
		this.title = title;
	}

	@Override
	public void onItemClick(Object o, int position) {
		if (position == 0) {
			NoticeReviseActivity.send(activity, title, content);
		}
	}

}
