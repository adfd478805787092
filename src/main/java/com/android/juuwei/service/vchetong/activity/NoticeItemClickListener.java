/*
 * Opens NoticeDetailsActivity for the notice at the position captured when the row was bound.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.model.NoticeInfo;

class NoticeItemClickListener implements View.OnClickListener {
	final NoticeListAdapter adapter;
	
	private final int position;
	
	NoticeItemClickListener(NoticeListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		
		NoticeInfo notice =  (NoticeInfo) adapter.getItem(position);
		Intent intent = new Intent(adapter.activity.context, NoticeDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The notice goes into a Bundle under "notice", and that Bundle is put into the Intent
		// under the same key, so the receiver must read the bundle first.
		bundle.putSerializable("notice", notice);
		intent.putExtra("notice", bundle);
		adapter.activity.startActivity(intent);
	}
}
