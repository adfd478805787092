/*
 * Binds each Approver contact to a row from item_contect, filling in the employee number, name,
 * group name, phone and email. It tints the row's divider by position and attaches a call listener
 * for that contact plus a details listener. Rows are reused through the ContectViewHolder kept in
 * the view's tag.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;

class ContectAdapter extends BaseListAdapter {

    final ContectFragment fragment;

    public ContectAdapter(ContectFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContectViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_contect, null);
            holder = new ContectViewHolder(fragment,convertView);
        } else {
            holder = (ContectViewHolder) convertView.getTag();
        }
        final Approver item = (Approver) getItem(position);
        holder.idView.setText(item.getEmployeeNo());
        holder.nameView.setText(item.getName());
        holder.departmentView.setText(item.getGroupName());
        holder.telView.setText(item.getTel());
        holder.emailView.setText(item.getEmail());

        // The divider color cycles every five rows by position % 5. The five branches cover each
        // remainder, so a reused row is always recolored: position 7 gives 2 and #EB5F3C, and
        // position 10 gives 0 and #75B68B.
        if (position % 5 == 1) {
            holder.divider.setBackgroundColor(Color.parseColor("#1F9C83"));
        } else if (position % 5 == 2) {
            holder.divider.setBackgroundColor(Color.parseColor("#EB5F3C"));
        } else if (position % 5 == 3) {
            holder.divider.setBackgroundColor(Color.parseColor("#DADF00"));
        } else if (position % 5 == 4) {
            holder.divider.setBackgroundColor(Color.parseColor("#B9DA9B"));
        }else if (position % 5 == 0) {
            holder.divider.setBackgroundColor(Color.parseColor("#75B68B"));
        }

        // A new listener is made on each bind, so a recycled row's call button acts on the contact
        // now bound.
        holder.callImageView.setOnClickListener(new ContectCallClickListener(this, item));

        holder.detailsLayout.setOnClickListener(new ContectItemClickListener(this));

        return convertView;
    }


}
