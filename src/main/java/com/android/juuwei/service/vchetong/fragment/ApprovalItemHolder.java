/*
 * Caches the title, status and details views of one approval row and sets itself as the row's tag,
 * which is how ApprovalAdapter gets it back when the view is reused.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class ApprovalItemHolder {

	final ApprovalOneFragment fragment;  
	TextView title ;
	TextView status ;      //审批状态 
	LinearLayout details ;

	public ApprovalItemHolder(ApprovalOneFragment fragment, View parent) {
		this.fragment = fragment;
		title = (TextView)parent.findViewById(R.id.tv_title);
		status = (TextView)parent.findViewById(R.id.tv_status);
		details = (LinearLayout)parent.findViewById(R.id.ll_details);
		parent.setTag(this);
	}
}
