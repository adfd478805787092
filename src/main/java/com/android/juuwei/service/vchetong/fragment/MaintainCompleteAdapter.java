/*
 * Fills each row of the completed-maintenance list from a MaintainOrder. It inflates
 * item_xlist_maintain only when no recycled row is passed in, and otherwise reuses the
 * MaintainCompleteViewHolder kept in the row's tag. Each bind attaches a new click listener that
 * holds the current position, because a recycled row may now show a different item.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * 保养预约信息 适配器
 * 
 * 
 */
class MaintainCompleteAdapter extends BaseListAdapter {

	final MaintainCompleteFragment fragment;

	public MaintainCompleteAdapter(MaintainCompleteFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.item_xlist_maintain, null);
			// The holder's constructor stores itself as the view's tag, so the getTag call below
			// finds it without this reference being kept.
			new MaintainCompleteViewHolder(fragment, convertView);
		}
		MaintainCompleteViewHolder holder = (MaintainCompleteViewHolder) convertView
				.getTag();

		MaintainOrder currentItem = (MaintainOrder) getItem(position);
		
		holder.tel.setText(currentItem.getTel());
		holder.client.setText(currentItem.getReName());
		// Appending "000" multiplies the book time by 1000 as text, so 1500000000 becomes
		// 1500000000000 before formatting; a non-numeric value makes Long.parseLong throw
		// NumberFormatException.
		String appointmentTime = CommonUtils.formatDateTime(Long.parseLong(currentItem.getBookTime() + "000"));
		holder.appointmentTime.setText(appointmentTime);
		String mTime = CommonUtils.formatDateTime(Long.parseLong(currentItem.getBookTime() + "000"));
		holder.time.setText(mTime);
		// The text "null" means no employee is assigned, and the row shows none.
		if (!currentItem.getMaintainEmployeeName().equals("null")) {
			holder.inchargeName.setText(currentItem.getMaintainEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}

		holder.details.setOnClickListener(new MaintainCompleteItemClickListener(this, position));
		
		return convertView;
	}

}
