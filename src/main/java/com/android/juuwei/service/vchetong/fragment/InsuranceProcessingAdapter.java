/*
 * Binds in-process insurance orders into list rows with the shared insurance row layout. A row is
 * inflated only when none is recycled, and a tagged view holder caches its child views. Each bind
 * fills client, plate, phone, appointment time and person in charge, and attaches a click listener
 * for the details screen.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 保险处理中适配器
 *
 */
class InsuranceProcessingAdapter extends BaseListAdapter {

    final InsuranceProcessingFragment fragment;

    public InsuranceProcessingAdapter(InsuranceProcessingFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceProcessingViewHolder processingViewHolder;
        //优化 通过ViewHolder的方式

        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.item_xlist_insurance, null);
            // The holder tags itself onto the view, which the getTag() cast below relies on.
            new InsuranceProcessingViewHolder(fragment, convertView);
        }
        processingViewHolder = (InsuranceProcessingViewHolder) convertView.getTag();
        final InsuranceAppointBean item = (InsuranceAppointBean) getItem(position);
        processingViewHolder.tvClient.setText(item.getClientName());
        processingViewHolder.tvPlate.setText(item.getLicensePlate());
        //将时间戳转成时间
        String date = CommonUtils.formatDateTime(Long.parseLong(item.getAppointmentTime() + "000"));
        processingViewHolder.tvTel.setText(item.getTel());
        // The date came from appending "000" to turn seconds into milliseconds, e.g. "1700000000"
        // to 1700000000000; non-numeric text makes Long.parseLong throw.
        processingViewHolder.tvAppointmentTime.setText(date);
        // The text "null" is shown as a blank.
        if (!item.getEmployeeName().equals("null")) {
            processingViewHolder.tvInchargeName.setText(item.getEmployeeName());
        } else {
            processingViewHolder.tvInchargeName.setText("");
        }
        //查看按钮的点击事件
        processingViewHolder.llDetails.setOnClickListener(new InsuranceProcessingClickListener(this, position));


        return convertView;
    }
}
