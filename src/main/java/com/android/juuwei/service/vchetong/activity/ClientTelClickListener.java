/*
 * Opens the phone dialer with one customer's number filled in, launched through the adapter's
 * activity. ACTION_DIAL only shows the number; the user still places the call.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.juuwei.service.vchetong.model.ClientInfo;

class ClientTelClickListener implements View.OnClickListener {
	final ClientListAdapter adapter;

	private final ClientInfo client;

	ClientTelClickListener(ClientListAdapter adapter, ClientInfo client) {
		this.adapter = adapter;
		this.client = client;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + client.getTel())));
	}
}
