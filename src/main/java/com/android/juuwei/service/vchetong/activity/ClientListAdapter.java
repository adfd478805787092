/*
 * Binds ClientInfo items to list rows for ClientActivity, reusing recycled rows together with
 * their holders. Each bind fills in name and phone, shows or hides the email and company parts,
 * and attaches fresh listeners for calling the client and for opening the client's details.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.ClientInfo;

/**
 * 客户列表界面的“适配器”
 */
class ClientListAdapter extends BaseListAdapter {
	final ClientActivity activity;
	
	public ClientListAdapter(ClientActivity activity) {
		super(activity.context);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.item_client, null);//加载View
			// The constructor attaches itself to the row through setTag, so it is read back below.
			new ClientViewHolder(activity, convertView);//初始化View类
		}
		ClientViewHolder holder = (ClientViewHolder) convertView.getTag();
		ClientInfo client = (ClientInfo) this.getItem(position);
		holder.nameView.setText(client.getName());
		holder.telView.setText(client.getTel());
		// The literal text "null" marks a missing email. Both branches set visibility because a
		// recycled row may still show the previous client's email and icon.
		if (!client.getEmail().equals("null")) {
			holder.emailView.setText(client.getEmail());
			holder.emailView.setVisibility(View.VISIBLE);
			holder.emailIcon.setVisibility(View.VISIBLE);
		} else {
			holder.emailView.setVisibility(View.GONE);
			holder.emailIcon.setVisibility(View.GONE);
		}
		// Same rule as for email: "null" hides the company line, and a real value makes it visible
		// again on a reused row.
		if (!client.getCompany().equals("null")) {
			holder.companyView.setText(client.getCompany());
			holder.companyView.setVisibility(View.VISIBLE);
		} else {
			holder.companyView.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind, so a recycled row never acts on the client it
		// showed before.
		holder.telIcon.setOnClickListener(new ClientTelClickListener(this, client));
		holder.detailsLayout.setOnClickListener(new ClientDetailClickListener(this, position));
		return convertView;
	}
}
