/*
 * Binds each Approval in the list to a row built from item_approval, with a title picked by the
 * item's type code and a status text picked by its status code. Rows are recycled through
 * ApprovalViewHolder, which stores itself as the view's tag. Each bind attaches a new
 * ApprovalTwoItemClickListener that opens the detail screen matching the type.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;

class ApprovalTwoAdapter extends BaseListAdapter {

    final ApprovalTwoFragment fragment;

    public ApprovalTwoAdapter(ApprovalTwoFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApprovalViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its new holder
        // tags it; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_approval, null);
            holder = new ApprovalViewHolder(fragment,convertView);
        } else {
            holder = (ApprovalViewHolder) convertView.getTag();
        }
        final Approval item = (Approval) getItem(position);

        // Type codes 1, 2 and 3 match the leave, trip and reimbursement screens that
        // ApprovalTwoItemClickListener opens for the same codes.
        if (item.getType().equals("1")) {
            holder.titleView.setText("我的请假申请");
        } else if (item.getType().equals("2")) {
            holder.titleView.setText("我的出差申请");
        } else if (item.getType().equals("3")) {
            holder.titleView.setText("我的报销申请");
        }

        if (item.getStatus().equals("1")) {
            holder.statusView.setText("审批中");
        } else if (item.getStatus().equals("2")) {
            holder.statusView.setText("已通过");
        } else if (item.getStatus().equals("3")) {
            holder.statusView.setText("被驳回");
        }

        holder.detailsLayout.setOnClickListener(new ApprovalTwoItemClickListener(this, item, position));

        return convertView;
    }
}
