/*
 * Shows one notice that the caller passes as a serialized NoticeInfo: its title, author, formatted
 * time and content. The right button opens NoticeReviseActivity for a result, handing the same
 * notice on in a bundle. When that screen returns result code 0x111, the title, time and content
 * views are replaced with the revise_title, revise_time and revise_content extras. The author line
 * is left unchanged.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.NoticeInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;

public class NoticeDetailsActivity extends BaseActivity {

	private TextView titleView, nameView, timeView, contentView,amountView;
	private NoticeInfo notice;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private UserInfo user;
	

	@Override
	protected void initView() {
		setTitleText("公告");
		rightView.setVisibility(View.VISIBLE);
		setRightButton(true, "修改");
		// 获取控件
		titleView = (TextView) findViewById(R.id.tv_titles);
		nameView = (TextView) findViewById(R.id.tv_name);
		timeView = (TextView) findViewById(R.id.tv_time);
		contentView = (TextView) findViewById(R.id.tv_cotent);
		amountView = (TextView) findViewById(R.id.tv_amount);

		// Precondition: the launching intent must carry a bundle extra "notice" holding a
		// NoticeInfo under the key "notice". If it is absent, getBundleExtra returns null and this
		// line throws.
		notice = (NoticeInfo) getIntent().getBundleExtra("notice").getSerializable(
				"notice");
		titleView.setText(notice.getTitle());// 标题

		nameView.setText("发布者：" + notice.getAuthor());// 发布人

		// Appending "000" to the time string turns seconds into milliseconds before parsing; for
		// example, "1700000000" becomes 1700000000000. A non-numeric time would throw
		// NumberFormatException.
		String time = CommonUtils
				.formatDateTime(Long.parseLong(notice.getTime() + "000"));
		
		timeView.setText(time);
		// 公告内容
		contentView.setText(notice.getContent());

	}

	@Override
	protected void initData() {
		preferences = App.getInstance().getPrefs();
		editor = preferences.edit();
		user = App.getInstance().getUserInfo();
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_details;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 0x111 updates the views. Any other code, such as 0 from a back press,
		// leaves them as they were. The returned time is shown as given, without going through
		// formatDateTime.
		if (resultCode == 0x111) {
			String title = data.getStringExtra("revise_title");
			String content = data.getStringExtra("revise_content");
			String time = data.getStringExtra("revise_time");
			titleView.setText(title);
			timeView.setText(time);
			contentView.setText(content);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menuBase:
			Intent intent = new Intent(activity,NoticeReviseActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("notice", notice);
			intent.putExtra("notice", bundle);
			// Request code 0 is not examined in onActivityResult; only the result code decides
			// what happens.
			startActivityForResult(intent, 0);
			break;
		}
	}

}
