/*
 * Binds MaintainOrder items to rows of the in-progress maintenance list. A row is inflated from
 * item_xlist_maintain only when no recycled one is supplied, and the MaintainProcessingViewHolder
 * stored as its tag is reused after that. A fresh MaintainProcessingItemClickListener is attached
 * on every bind, so a click always opens the item now at this position.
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
class MaintainProcessingAdapter extends BaseListAdapter {

	final MaintainProcessingFragment fragment;

	public MaintainProcessingAdapter(MaintainProcessingFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.item_xlist_maintain, null);
			// Constructing the holder sets it as the view's tag, which is where the cast below
			// gets it from.
			new MaintainProcessingViewHolder(fragment, convertView);
		}
		MaintainProcessingViewHolder holder = (MaintainProcessingViewHolder) convertView
				.getTag();

		MaintainOrder currentItem = (MaintainOrder) getItem(position);
		
		holder.tel.setText(currentItem.getTel());
		holder.client.setText(currentItem.getReName());
		// The book time gets "000" appended and is parsed as a long, which is the same as
		// multiplying by 1000: 1500000000 gives 1500000000000. Text that is not a number throws
		// NumberFormatException here.
		String appointmentTime = CommonUtils.formatDateTime(Long.parseLong(currentItem.getBookTime() + "000"));
		holder.appointmentTime.setText(appointmentTime);
		String mTime = CommonUtils.formatDateTime(Long.parseLong(currentItem.getBookTime() + "000"));
		holder.time.setText(mTime);
		// "null" text means no employee, and the row shows none.
		if (!currentItem.getMaintainEmployeeName().equals("null")) {
			holder.inchargeName.setText(currentItem.getMaintainEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}

		holder.details.setOnClickListener(new MaintainProcessingItemClickListener(this, position));
		
		return convertView;
	}

}
