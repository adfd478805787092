/*
 * Looks up the views of one item_contect row once and stores itself as the row's tag.
 * SelectedPerson2Adapter reads it back with getTag, both right after creating the row and whenever
 * the row is recycled.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.view.CircleImageView;

class SelectedPerson2ViewHolder {

	final SelectedPerson2 activity;
	
	TextView idView,nameView,departmentView,telView,emailView;
	ImageView callView;
	View divider;
	CircleImageView avatarView;
	LinearLayout itemLayout;
	
	public SelectedPerson2ViewHolder(SelectedPerson2 activity, View view) {
		super();
		this.activity = activity;
		
		idView = (TextView) view.findViewById(R.id.tv_id);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		departmentView = (TextView) view.findViewById(R.id.tv_department);
		telView = (TextView) view.findViewById(R.id.tv_tel);
		emailView = (TextView) view.findViewById(R.id.tv_email);
		callView = (ImageView) view.findViewById(R.id.iv_call);
		avatarView = (CircleImageView) view.findViewById(R.id.iv_avatar);
		itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
		divider = view.findViewById(R.id.view);
		// Must come after the lookups, because the adapter casts getTag to this holder immediately
		// after constructing it.
		view.setTag(this);
	}
}
