/*
 * Edits an existing notice passed in by NoticeDetailsActivity, reusing the publish screen's
 * layout. initView reads the serialized NoticeInfo from the intent and fills the title and content
 * fields. Commit applies the same trimmed non-empty checks and confirmation dialog as publishing.
 * The confirm listener calls the static send, which reaches reviseNotice. reviseNotice posts to
 * the same endpoint as publishing, but with md 1 and the notice's id. The new content and title
 * are handed to NoticeReviseResponseCallback.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.NoticeInfo;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;
import com.bigkoo.alertview.AlertView;

public class NoticeReviseActivity extends BaseActivity {

	private EditText titleEdit, contentEdit;
	TextView lengthView;
	private TextView commitView;
	
	private NoticeInfo notice;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private UserInfo user;
	

	// 供确认对话框的监听器调用
	static void send(NoticeReviseActivity activity, String title, String content) {
		// A package-level static bridge, so the confirm listener can reach the private
		// reviseNotice.
		activity.reviseNotice(title, content);
	}

	/**
	 * 修改公告内容
	 */
	private void reviseNotice(final String title, final String content) {
		RequestParams params = new RequestParams();
		// md 1 together with notice_id tells this request apart from a new publish, which sends md
		// 0 and no id.
		params.put("md", 1);
		params.put("token", user.getToken());
		params.put("title", title);
		params.put("content", content);
		params.put("author_no", user.getEmployeeNo());
		params.put("notice_id", notice.getId());
		HttpHelper.sendRequest("https://www.autoservice.example/Mobile/OA/sendNotice?session_token="
				+ user.getSessionToken(), params, new NoticeReviseResponseCallback(this, content, title));

	}

	@Override
	protected void initView() {
		setTitleText("修改");
		titleEdit = (EditText) findViewById(R.id.et_title);

		contentEdit = (EditText) findViewById(R.id.et_content);
		lengthView = (TextView) findViewById(R.id.tv_textLength);
		commitView = (TextView) findViewById(R.id.tv_commit);
		commitView.setOnClickListener(this);
		// 添加文字监听
		contentEdit.addTextChangedListener(textWatcher);
		
		 // Precondition: the intent needs a bundle extra "notice" containing a NoticeInfo under
		 // the same key; otherwise this line throws.
		 notice = (NoticeInfo) getIntent().getBundleExtra("notice").getSerializable("notice");
		titleEdit.setText(notice.getTitle());
		contentEdit.setText(notice.getContent());

	}

	@Override
	protected void initData() {
		preferences = App.getInstance().getPrefs();
		editor = preferences.edit();
		user = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		// Shares the publish layout, so every id looked up in initView has to exist in
		// activity_notice_publish.
		return R.layout.activity_notice_publish;
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// 获得当前字符长度
			int len = s.length();
			// 更新已输入字符数
			lengthView.setText("公告内容" + "(" + len + "/100)");

		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_commit:
			String title = titleEdit.getText().toString().trim();// 公告标题
			String content = contentEdit.getText().toString().trim();// 公告内容
			// Empty or whitespace-only fields stop the commit with one toast, and the title is
			// checked first.
			if (TextUtils.isEmpty(title)) {
				UiHelper.showToast(activity, "请输入标题");
				return;
			} else if (TextUtils.isEmpty(content)) {
				UiHelper.showToast(activity, "请输入内容");
				return;
			}

			// The unmodified field text, including any surrounding spaces, is what gets confirmed
			// and sent.
			final String titleText = titleEdit.getText().toString();
			final String contentText = contentEdit.getText().toString();
			// The dialog title is the same as on the publish screen; the confirm listener carries
			// the captured title and content.
			new AlertView("发布公告", contentText, "取消", new String[] { "确定" }, null,
					activity, AlertView.Style.Alert, new NoticeReviseConfirmListener(this, titleText, contentText))
					.setCancelable(true).setOnDismissListener(new NoticeReviseDismissListener(this)).show();

			break;
		}

	}
}
