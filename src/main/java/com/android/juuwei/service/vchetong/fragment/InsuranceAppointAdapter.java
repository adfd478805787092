/*
 * Binds insurance appointment rows for a list. A row view is inflated only when none is recycled,
 * and a view holder that tags itself onto it caches its child views. Each bind fills client,
 * plate, phone, appointment time and person in charge, and sets a click listener that opens that
 * row's details.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 保险预约Adapter
 *
 */
class InsuranceAppointAdapter extends BaseListAdapter {
    final InsuranceAppointFragment fragment;

    public InsuranceAppointAdapter(InsuranceAppointFragment insurAppointFragment) {
        super(insurAppointFragment.getActivity());
        fragment = insurAppointFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceAppointViewHolder insurAppointViewHolder;
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.item_xlist_insurance, null);
            // The holder sets itself as the view's tag, so the getTag() below finds it for new and
            // recycled views alike.
            new InsuranceAppointViewHolder(fragment, convertView);
        }
        insurAppointViewHolder = (InsuranceAppointViewHolder) convertView.getTag();
        final InsuranceAppointBean item = (InsuranceAppointBean) getItem(position);
        insurAppointViewHolder.clientView.setText(item.getClientName());
        insurAppointViewHolder.plateView.setText(item.getLicensePlate());
        //将时间戳转成时间
        String date = CommonUtils.formatDateTime(Long.parseLong(item.getAppointmentTime() + "000"));
        insurAppointViewHolder.telView.setText(item.getTel());
        // The date was built by appending three zeros, which turns seconds into milliseconds, e.g.
        // "1700000000" becomes 1700000000000; a non-numeric value makes Long.parseLong throw.
        insurAppointViewHolder.appointmentTimeView.setText(date);
        // The text "null" is shown as a blank.
        if (!item.getEmployeeName().equals("null")) {
            insurAppointViewHolder.inchargeNameView.setText(item.getEmployeeName());
        } else {
            insurAppointViewHolder.inchargeNameView.setText("");
        }

        //查看按钮的点击事件
        insurAppointViewHolder.detailsLayout.setOnClickListener(new InsuranceAppointClickListener(this, position));
        return convertView;
    }
}
