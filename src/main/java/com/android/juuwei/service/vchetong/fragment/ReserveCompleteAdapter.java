/*
 * Binds each Reserve of the completed-appointment list to a row of item_xlist_reserve, reusing
 * recycled rows through a ReserveCompleteHolder kept in the row's tag. Every bind sets a new
 * ReserveCompleteItemClickListener on the details area, so a recycled row opens the record now at
 * its position.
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
class ReserveCompleteAdapter extends BaseListAdapter {

	final ReserveCompleteFragment fragment;

	public ReserveCompleteAdapter(ReserveCompleteFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_xlist_reserve, null);
			// The holder constructor stores itself as the tag that getTag returns below.
			new ReserveCompleteHolder(fragment, convertView);
		}
		ReserveCompleteHolder holder = (ReserveCompleteHolder) convertView.getTag();
		Reserve record = (Reserve) getItem(position);
		holder.telView.setText(record.getTel());
		// The reserve time is in seconds: "1500000000" plus "000" gives 1500000000000 ms.
		String startTime = CommonUtils.formatDateTime(Long.parseLong((record.getReserveTime())+"000"));
		holder.appointmentTimeView.setText(startTime);
		// timeView shows the same reserve time, formatted again.
		String endTime = CommonUtils.formatDateTime(Long.parseLong((record.getReserveTime())+"000"));
		holder.timeView.setText(endTime);
		// The name is left empty when it is the text "null".
		if(!record.getEmployeeName().equals("null")) {
			System.out.println("------xx----");
			holder.inchargeNameView.setText(record.getEmployeeName());
		} else {
			holder.inchargeNameView.setText("");
		}
		

		holder.details.setOnClickListener(new ReserveCompleteItemClickListener(this, position));
		return convertView;
	}
}
