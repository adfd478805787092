/*
 * Collects a title and content for a new notice and sends it after the user confirms. On commit,
 * onClick checks that the trimmed title and content are not empty, then shows an AlertView that
 * previews the content. The confirm listener calls the static send, which reaches the private
 * sendNotice. sendNotice posts the fields with md set to 0 and hands the reply to
 * NoticePublishResponseCallback. A text watcher on the content field keeps a character count up to
 * date.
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
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.loopj.android.http.RequestParams;
import com.bigkoo.alertview.AlertView;

public class NoticePublishActivity extends BaseActivity {

	private EditText titleEdit, contentEdit;
	TextView lengthView;
	private TextView commitView;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private UserInfo user;
	

	// 供确认对话框的监听器调用
	static void send(NoticePublishActivity activity, String title, String content) {
		activity.sendNotice(title, content);
	}

	/**
	 * 发布公告
	 * 
	 * @param title
	 * @param content
	 */
	private void sendNotice(String title, String content) {
		RequestParams params = new RequestParams();
		// md 0 marks a new notice; NoticeReviseActivity uses the same endpoint with md 1 and adds
		// a notice_id.
		params.put("md", 0);
		params.put("token", user.getToken());
		params.put("title", title);
		params.put("content", content);
		params.put("author_no", user.getEmployeeNo());
		HttpHelper.sendRequest("https://www.autoservice.example/Mobile/OA/sendNotice?session_token="
				+ user.getSessionToken(), params, new NoticePublishResponseCallback(this));

	}

	@Override
	protected void initView() {
		setTitleText("发布");
		titleEdit = (EditText) findViewById(R.id.et_title);

		contentEdit = (EditText) findViewById(R.id.et_content);
		lengthView = (TextView) findViewById(R.id.tv_textLength);
		commitView = (TextView) findViewById(R.id.tv_commit);
		commitView.setOnClickListener(this);
		// 添加文字监听
		contentEdit.addTextChangedListener(textWatcher);
	}

	@Override
	protected void initData() {
		preferences = App.getInstance().getPrefs();
		editor = preferences.edit();
		user = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_publish;
	}

	/**
	 * Created when the object is constructed, so it already exists when initView attaches it to
	 * contentEdit.
	 */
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
			// Checks the trimmed text, so input made only of spaces is rejected. The title is
			// checked first, so at most one toast appears per click.
			if (TextUtils.isEmpty(title)) {
				UiHelper.showToast(activity, "请输入标题");
				return;
			} else if (TextUtils.isEmpty(content)) {
				UiHelper.showToast(activity, "请输入内容");
				return;
			}

			// The untrimmed text is what the dialog shows and what gets sent, so leading and
			// trailing spaces are kept.
			final String titleText = titleEdit.getText().toString();
			final String contentText = contentEdit.getText().toString();
			// The dialog offers cancel "取消" and one confirm button "确定". The confirm listener
			// receives the captured title and content; the dismiss listener receives only the
			// activity.
			new AlertView("发布公告", contentText, "取消", new String[] { "确定" }, null,
					activity, AlertView.Style.Alert, new NoticePublishConfirmListener(this, titleText, contentText))
					.setCancelable(true).setOnDismissListener(new NoticePublishDismissListener(this)).show();

			break;
		}

	}
}
