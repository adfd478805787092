/*
 * Binds each Reserve of the appointment list to a row of item_xlist_reserve, reusing recycled rows
 * through a ReserveAppointmentHolder kept in the row's tag. A new
 * ReserveAppointmentItemClickListener is attached on every bind, so the details area opens the
 * record now at that position.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Reserve;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * ListView数据Adapter类
 * 
 */
class ReserveAppointmentAdapter extends BaseListAdapter {

	final ReserveAppointmentFragment fragment;

	public ReserveAppointmentAdapter(ReserveAppointmentFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_xlist_reserve, null);
			// The holder constructor stores itself as the tag read back just below.
			new ReserveAppointmentHolder(fragment, convertView);
		}
		ReserveAppointmentHolder holder = (ReserveAppointmentHolder) convertView.getTag();
		Reserve record = (Reserve) getItem(position);
		// The reserve time is in seconds; appending "000" turns "1500000000" into 1500000000000
		// ms.
		String startTime = CommonUtils.formatDateTime(Long.parseLong((record.getReserveTime())+"000"));
		holder.appointmentTimeView.setText(startTime);
		// timeView is filled from the same reserve time, formatted a second time.
		String endTime = CommonUtils.formatDateTime(Long.parseLong((record.getReserveTime())+"000"));
		holder.timeView.setText(endTime);
		holder.telView.setText(record.getTel());
		// When the employee name is "null" the row shows none.
		if(!record.getEmployeeName().equals("null")) {
			holder.inchargeNameView.setText(record.getEmployeeName());
		} else {
			holder.inchargeNameView.setText("");
		}
		

		holder.details.setOnClickListener(new ReserveAppointmentItemClickListener(this, position));
		return convertView;
	}
}
