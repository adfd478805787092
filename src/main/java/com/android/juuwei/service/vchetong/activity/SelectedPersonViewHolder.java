/*
 * Looks up the name view of one item_text_name row and tags the row with itself for reuse by
 * SelectedPersonAdapter.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class SelectedPersonViewHolder {

	final SelectedPerson activity;
	TextView nameView;

	public SelectedPersonViewHolder(SelectedPerson activity, View view) {
		super();
		this.activity = activity;
		
		nameView = (TextView) view.findViewById(R.id.tv_name);
		view.setTag(this);
	}
}
