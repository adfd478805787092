/*
 * Binds each RecordInfo of the in-progress rescue list to a row of item_xlist_rescue, reusing
 * recycled rows through a RescueProcessingHolder stored in the row's tag. Every bind attaches a
 * new RescueProcessingItemClickListener to the details area, so a recycled row opens the record
 * now at its position rather than the one it showed before.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * ListView数据Adapter类
 * 
 */
class RescueProcessingAdapter extends BaseListAdapter {

	final RescueProcessingFragment fragment;

	public RescueProcessingAdapter(RescueProcessingFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	/**
	 * The layout is shared with the completed list; an employee name of "null" leaves it empty.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_xlist_rescue, null);
			// The holder's constructor sets itself as the view tag, which getTag below depends on.
			new RescueProcessingHolder(fragment, convertView);
		}
		RescueProcessingHolder holder = (RescueProcessingHolder) convertView.getTag();
		RecordInfo record = (RecordInfo) getItem(position);
		holder.tel.setText(record.getTel());
		// 时间戳为秒，补三个零转为毫秒
		String startTime = CommonUtils.formatDateTime(Long.parseLong(record.getStartTime()+"000"));;
		holder.appointmentTime.setText(startTime);
		if(!record.getEmployeeName().equals("null")) {
			holder.inchargeName.setText(record.getEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}
		holder.address.setText(record.getAddress());
		holder.details.setOnClickListener(new RescueProcessingItemClickListener(this, position));
		return convertView;
	}
}
