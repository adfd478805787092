package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.Reserve;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.util.CommonUtils;

/**
 * Adapter for reserve rows that recycles row views through ReserveItemHolder.
 */
class ReserveListAdapter extends BaseListAdapter {

	final ReserveProcessingFragment fragment;  
	
	public ReserveListAdapter(ReserveProcessingFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_xlist_reserve, null);
			// The holder registers itself as the view tag in its constructor.
			new ReserveItemHolder(fragment, convertView);
		}

		ReserveItemHolder holder = (ReserveItemHolder) convertView.getTag();
		Reserve order = (Reserve) getItem(position);
		
		/*设置数据*/
		holder.tel.setText(order.getTel());
		
		/*处理时间*/
		// Appending "000" turns seconds into milliseconds, for example 1500000000 becomes
		// 1500000000000. A non-numeric value throws NumberFormatException.
		String dateTime = CommonUtils.formatDateTime(Long.parseLong(order.getReserveTime() + "000"));
		holder.appointmentTime.setText(dateTime);
		
		/*处理时间*/
		// This uses the same getReserveTime value as the appointment time above, so both fields show the
		// same date.
		String lastTime = CommonUtils.formatDateTime(Long.parseLong(order.getReserveTime() + "000"));
		holder.time.setText(lastTime);
		
		/*负责人*/
		if(!(order.getEmployeeName().equals("null"))){
			System.out.println("------xx----");
			// The name is only set when it is present; a row that gets "null" shows none.
			holder.inchargeName.setText(order.getEmployeeName());
		} else {
			holder.inchargeName.setText("");
		}
		
		/*详情按钮*/
		holder.details.setOnClickListener(new ReserveItemClickListener(this, position));
		
		return convertView;
	}
}
