/*
 * Binds completed insurance orders into list rows, using the same row layout as appointments. Each
 * row view is inflated only when none is recycled, and a view holder tagged onto it caches its
 * child views. Each bind fills client, plate, phone, time and person in charge, and attaches a
 * details click listener.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 保险完成适配器
 *
 */

class InsuranceCompleteAdapter extends BaseListAdapter {

    final InsuranceCompleteFragment fragment;

    public InsuranceCompleteAdapter(InsuranceCompleteFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceCompleteViewHolder completeViewHolder;
        //优化 通过ViewHolder的方式

        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.item_xlist_insurance, null);
            // The constructor stores the holder as the view's tag; the getTag() call below depends
            // on that.
            new InsuranceCompleteViewHolder(fragment,convertView);
        }
        completeViewHolder = (InsuranceCompleteViewHolder) convertView.getTag();
        final InsuranceAppointBean item = (InsuranceAppointBean) getItem(position);
        completeViewHolder.tvClient.setText(item.getClientName());
        completeViewHolder.tvPlate.setText(item.getLicensePlate());
        //将时间戳转成时间
        String date = CommonUtils.formatDateTime(Long.parseLong(item.getAppointmentTime() + "000"));
        completeViewHolder.tvTel.setText(item.getTel());
        // The date was made by appending "000", which turns a seconds timestamp into milliseconds,
        // e.g. "1700000000" becomes 1700000000000; non-numeric text makes Long.parseLong throw.
        completeViewHolder.tvAppointmentTime.setText(date);
        // The text "null" leaves the field blank.
        if (!item.getEmployeeName().equals("null")) {
            completeViewHolder.tvInchargeName.setText(item.getEmployeeName());
        } else {
            completeViewHolder.tvInchargeName.setText("");
        }
        //查看按钮的点击事件
        completeViewHolder.llDetails.setOnClickListener(new InsuranceCompleteClickListener(this, position));


        return convertView;
    }
}
