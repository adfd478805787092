package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Confirm callback for the revise dialog; constructor order is content, then title.
 */
class NoticeReviseConfirmListener implements OnItemClickListener {

	final NoticeReviseActivity activity;
	private final String content, title;

	NoticeReviseConfirmListener(NoticeReviseActivity activity, String content,
			String title) {
		super();
		this.activity = activity;
		this.content = content;
		this.title = title;
	}

	@Override
	public void onItemClick(Object o2, int position) {
		// Position 0 is the only button that submits the revision.
		if (position == 0) {
			NoticeReviseActivity.send(activity, content, title);
		}
	}

}
