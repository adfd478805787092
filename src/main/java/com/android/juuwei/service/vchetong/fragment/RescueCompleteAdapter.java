/*
 * Binds each RecordInfo of the completed-rescue list to a row of item_xlist_rescue, reusing
 * recycled rows through a RescueCompleteHolder kept in the row's tag. Each bind sets a fresh
 * RescueCompleteItemClickListener on the details area, so a tap opens the record now at that row's
 * position.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

class RescueCompleteAdapter extends BaseListAdapter {

	final RescueCompleteFragment fragment;

	public RescueCompleteAdapter(RescueCompleteFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_xlist_rescue, null);
			// The holder constructor stores itself as the view's tag, which the getTag call below
			// relies on.
			new RescueCompleteHolder(fragment, convertView);
		}
		RescueCompleteHolder holder = (RescueCompleteHolder) convertView.getTag();
		RecordInfo record = (RecordInfo) getItem(position);
		holder.tel.setText(record.getTel());
		// 时间戳为秒，补三个零转为毫秒
		String startTime = CommonUtils.formatDateTime(Long.parseLong(record.getStartTime()+"000"));;
		holder.appointmentTime.setText(startTime);
		// When the employee name is the text "null" the row shows none.
		if(!record.getEmployeeName().equals("null")) {
			System.out.println("------xx----");
			holder.inchargeName.setText(record.getEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}
		holder.address.setText(record.getAddress());
		holder.details.setOnClickListener(new RescueCompleteItemClickListener(this, position));
		return convertView;
	}
}
