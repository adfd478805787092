/*
 * Caches every view of one task card row so TaskAdapter can fill it without repeated lookups. The
 * row has a right half and a left half with the same structure: an icon, a title, a background
 * image and four label and value pairs, each pair inside its own layout. The constructor finds
 * them all and stores the holder as the row's tag.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class TaskItemHolder {

	final TaskFragment2 fragment;  
	/**
	 * Right half, shown by TaskAdapter at indexes 0 and 2. The fields ending in 1_1 to 1_4 are its
	 * day, week, month and extra pairs, in that order.
	 */
	LinearLayout rightLayout ;
	ImageView icon1 ;
	TextView title1 ;
	ImageView background1 ;
	LinearLayout layout1_1 ;
	TextView title1_1 ;
	TextView value1_1 ;
	LinearLayout layout1_2 ;
	TextView title1_2 ;
	TextView value1_2 ;
	LinearLayout layout1_3 ;
	TextView title1_3 ;
	TextView value1_3 ;
	LinearLayout layout1_4 ;
	TextView title1_4 ;
	TextView value1_4 ;
	
	/**
	 * Left half, shown at indexes 1 and 3. The 2_1 to 2_4 fields mirror the right half's pairs.
	 */
	LinearLayout leftLayout ;
	ImageView icon2 ;
	TextView title2 ;
	ImageView background2 ;
	
	LinearLayout layout2_1 ;
	TextView title2_1 ;
	TextView value2_1 ;
	LinearLayout layout2_2 ;
	TextView title2_2 ;
	TextView value2_2 ;
	LinearLayout layout2_3 ;
	TextView title2_3 ;
	TextView value2_3 ;
	LinearLayout layout2_4 ;
	TextView title2_4 ;
	TextView value2_4 ;
	
	public TaskItemHolder(TaskFragment2 fragment, View parent) {
		this.fragment = fragment;
		
		// findViewById returns null for an id absent from the inflated layout, and a view of
		// another type makes the cast throw ClassCastException.
		rightLayout = (LinearLayout)parent.findViewById(R.id.ll_right);
		icon1 = (ImageView)parent.findViewById(R.id.iv_item1);
		title1 = (TextView)parent.findViewById(R.id.tv_item1);
		background1 = (ImageView)parent.findViewById(R.id.iv_bg1);
		layout1_1 = (LinearLayout)parent.findViewById(R.id.ll_1_1);
		title1_1 = (TextView)parent.findViewById(R.id.tv_title1_1);
		value1_1 = (TextView)parent.findViewById(R.id.tv_1_1);
		layout1_2 = (LinearLayout)parent.findViewById(R.id.ll_1_2);
		title1_2 = (TextView)parent.findViewById(R.id.tv_title1_2);
		value1_2 = (TextView)parent.findViewById(R.id.tv_1_2);
		layout1_3 = (LinearLayout)parent.findViewById(R.id.ll_1_3);
		title1_3 = (TextView)parent.findViewById(R.id.tv_title1_3);
		value1_3 = (TextView)parent.findViewById(R.id.tv_1_3);
		layout1_4 = (LinearLayout)parent.findViewById(R.id.ll_1_4);
		title1_4 = (TextView)parent.findViewById(R.id.tv_title1_4);
		value1_4 = (TextView)parent.findViewById(R.id.tv_1_4);
		
		leftLayout = (LinearLayout)parent.findViewById(R.id.ll_left);
		icon2 = (ImageView)parent.findViewById(R.id.iv_item2);
		title2 = (TextView)parent.findViewById(R.id.tv_item2);
		background2 = (ImageView)parent.findViewById(R.id.iv_bg2);
		layout2_1 = (LinearLayout)parent.findViewById(R.id.ll_2_1);
		title2_1 = (TextView)parent.findViewById(R.id.tv_title2_1);
		value2_1 = (TextView)parent.findViewById(R.id.tv_2_1);
		layout2_2 = (LinearLayout)parent.findViewById(R.id.ll_2_2);
		title2_2 = (TextView)parent.findViewById(R.id.tv_title2_2);
		value2_2 = (TextView)parent.findViewById(R.id.tv_2_2);
		layout2_3 = (LinearLayout)parent.findViewById(R.id.ll_2_3);
		title2_3 = (TextView)parent.findViewById(R.id.tv_title2_3);
		value2_3 = (TextView)parent.findViewById(R.id.tv_2_3);
		layout2_4 = (LinearLayout)parent.findViewById(R.id.ll_2_4);
		title2_4 = (TextView)parent.findViewById(R.id.tv_title2_4);
		value2_4 = (TextView)parent.findViewById(R.id.tv_2_4);
		// This is set last, after every lookup, because TaskAdapter reads this tag right after
		// constructing the holder.
		parent.setTag(this);
	}
}
