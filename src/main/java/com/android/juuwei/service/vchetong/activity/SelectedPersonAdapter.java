/*
 * Builds the rows of SelectedPerson's name list. Each row comes from item_text_name and holds one
 * name, and tapping that name returns the person.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.PersonInfo;

class SelectedPersonAdapter extends BaseListAdapter {

	final SelectedPerson activity;
	
	public SelectedPersonAdapter(SelectedPerson activity) {
		super(activity.context);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.item_text_name, null);
			// The holder tags the new row with itself, which the getTag cast below relies on.
			new SelectedPersonViewHolder(activity, convertView);
		}
		PersonInfo person = (PersonInfo) getItem(position);
		SelectedPersonViewHolder holder = (SelectedPersonViewHolder) convertView.getTag();
		
		holder.nameView.setText(person.getName());
		// The listener receives both the person, for the displayed name, and the position, for the
		// item it returns.
		holder.nameView.setOnClickListener(new SelectedPersonItemClickListener(this, person, position));
		return convertView;
	}
}
