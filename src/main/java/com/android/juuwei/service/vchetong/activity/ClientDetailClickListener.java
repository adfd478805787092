/*
 * Opens ClientDetialActivity for the client at the list position captured when the row was bound.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class ClientDetailClickListener implements View.OnClickListener {
	final ClientListAdapter adapter;
	
	private final int position;
	
	ClientDetailClickListener(ClientListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context, ClientDetialActivity.class);
		Bundle bundle = new Bundle();
		// The item goes into a Bundle under "client", and that Bundle is put into the Intent under
		// the same key, so the receiver must read the bundle first and then the client from it.
		bundle.putSerializable("client", (Serializable) adapter.getItem(position));
		intent.putExtra("client", bundle);
		adapter.activity.startActivity(intent);
	}
}
