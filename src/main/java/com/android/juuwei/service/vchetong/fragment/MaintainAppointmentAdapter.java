/*
 * Binds maintenance appointment orders into list rows. A row view is inflated from the maintain
 * layout only when none is recycled, and a view holder tagged onto it caches its child views. Each
 * bind fills client name, phone, the formatted times and the person in charge, and attaches a
 * click listener for that row.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 维修预约适配器
 *
 */

class MaintainAppointmentAdapter extends BaseListAdapter {

    final MaintainAppointmentFragment fragment;

    public MaintainAppointmentAdapter(MaintainAppointmentFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaintainAppointmentViewHolder appointmentViewHolder;
        //优化 通过ViewHolder的方式

        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.item_xlist_maintain, null);
            // The holder tags itself onto the new view; getTag() below depends on it.
            new MaintainAppointmentViewHolder(fragment, convertView);
        }
        appointmentViewHolder = (MaintainAppointmentViewHolder) convertView.getTag();
        final MaintainOrder item = (MaintainOrder) getItem(position);
        appointmentViewHolder.tvClient.setText(item.getReName());
        appointmentViewHolder.tvTel.setText(item.getTel());
        //将时间戳转成时间
        String date = CommonUtils.formatDateTime(Long.parseLong(item.getBookTime() + "000"));
        // The date was made by appending "000", which converts seconds to milliseconds, e.g.
        // "1700000000" becomes 1700000000000; non-numeric text makes Long.parseLong throw.
        appointmentViewHolder.tvAppointmentTime.setText(date);

        String dateCreate = CommonUtils.formatDateTime(Long.parseLong(item.getBookTime()+"000"));
        appointmentViewHolder.tvTime.setText(dateCreate);

        // The text "null" is shown as a blank.
        if(!item.getMaintainEmployeeName().equals("null")){
            appointmentViewHolder.tvInchargeName.setText(item.getMaintainEmployeeName());
        } else {
            appointmentViewHolder.tvInchargeName.setText("");
        }
        //查看按钮的点击事件
        appointmentViewHolder.llDetails.setOnClickListener(new MaintainAppointmentItemClickListener(this, position));


        return convertView;
    }
}
