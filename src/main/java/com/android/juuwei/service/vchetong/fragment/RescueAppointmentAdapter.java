/*
 * Binds RecordInfo items to rows of the rescue list built from item_xlist_rescue. A new row is
 * inflated only when none is recycled, and the RescueAppointmentViewHolder kept in the row's tag
 * supplies its views. Every bind attaches a new click listener holding the current position.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 救援信息 适配器
 * 
 * 
 */
class RescueAppointmentAdapter extends BaseListAdapter {

	final RescueAppointmentFragment fragment;

	public RescueAppointmentAdapter(RescueAppointmentFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.item_xlist_rescue, null);
			// The holder registers itself as the row's tag, and the getTag cast below depends on
			// that.
			new RescueAppointmentViewHolder(fragment, convertView);
		}
		RescueAppointmentViewHolder holder = (RescueAppointmentViewHolder) convertView
				.getTag();

		RecordInfo currentItem = (RecordInfo) getItem(position);
		
		holder.tel.setText(currentItem.getTel());
		// Adding "000" to the start time text and parsing it multiplies by 1000: 1500000000
		// becomes 1500000000000. Anything that is not a number throws NumberFormatException.
		String appointmentTime = CommonUtils.formatDateTime(Long.parseLong(currentItem.getStartTime() + "000"));
		holder.appointmentTime.setText(appointmentTime);
		// The text "null" means no one is in charge, and the row shows none.
		if (!currentItem.getEmployeeName().equals("null")) {
			System.out.println("------xx----");
			holder.inchargeName.setText(currentItem.getEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}
		holder.address.setText(currentItem.getAddress());

		holder.details.setOnClickListener(new RescueAppointmentItemClickListener(this, position));
		
		return convertView;
	}

}
