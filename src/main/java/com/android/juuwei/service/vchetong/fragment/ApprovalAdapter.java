/*
 * Binds approval items to list rows. A holder is built once per newly inflated view, and on every
 * bind the title, a status label and a fresh click listener for the details area are written to
 * that row.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;

class ApprovalAdapter extends BaseListAdapter {

	final ApprovalOneFragment fragment;  	
	
	public ApprovalAdapter(ApprovalOneFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_approval, null);
			// The holder stores itself as the view's tag, and the getTag cast just below depends
			// on that.
			new ApprovalItemHolder(fragment, convertView);
		}

		ApprovalItemHolder holder = (ApprovalItemHolder) convertView.getTag();
		// The status test below compares the string codes "1", "2" and "3"; any other code sets no
		// label on this bind.
		Approval approve = (Approval) getItem(position);
				
		/*标题*/
		holder.title.setText(approve.getTitle());
				
		/*审批状态 */
		if(approve.getStatus().equals("1")){
			holder.status.setText("审批中");
		}else if(approve.getStatus().equals("2")){
			holder.status.setText("已通过");
		}else if(approve.getStatus().equals("3")){
			holder.status.setText("被驳回");
		}
			
		/*详情按钮*/
		holder.details.setOnClickListener(new ApprovalItemClickListener(this, approve, position));
		
		return convertView;
	}
}
