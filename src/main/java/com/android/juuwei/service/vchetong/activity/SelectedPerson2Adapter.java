/*
 * Builds the rows of SelectedPerson2's approver list. A row is inflated from item_contect only
 * when no recycled row is offered. Each row is filled from the Approver at its position (token,
 * name, group, phone, email), and its click handler returns that approver to the caller.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.Approver;

class SelectedPerson2Adapter extends BaseListAdapter {

	final SelectedPerson2 activity;
	
	public SelectedPerson2Adapter(SelectedPerson2 activity) {
		super(activity.context);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.item_contect,
					null);
			// The holder stores itself as the tag, so the getTag() below works for new and reused rows.
			new SelectedPerson2ViewHolder(activity, convertView);
		}
		SelectedPerson2ViewHolder holder = (SelectedPerson2ViewHolder) convertView.getTag();
		Approver approver = (Approver) getItem(position);
		
		holder.idView.setText(approver.getToken());
		holder.nameView.setText(approver.getName());
		holder.departmentView.setText(approver.getGroupName());
		holder.telView.setText(approver.getTel());
		holder.emailView.setText(approver.getEmail());
		// The call icon is hidden on every row of this list.
		holder.callView.setVisibility(View.INVISIBLE);
		
		// A fresh listener is set on each call, so a recycled row reports its current position.
		holder.itemLayout.setOnClickListener(new SelectedPerson2ItemClickListener(this,position));
		return convertView;
	}
}
