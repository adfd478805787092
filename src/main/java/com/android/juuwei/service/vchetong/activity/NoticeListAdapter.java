/*
 * Binds NoticeInfo items to list rows for NoticeActivity. It reuses recycled rows with their
 * holders, fills in title, author, formatted time and content, and sets a click listener that
 * opens the notice at that position.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.NoticeInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;

class NoticeListAdapter extends BaseListAdapter {
	final NoticeActivity activity;
	
	public NoticeListAdapter(NoticeActivity activity) {
		super(activity.context);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.item_noctice, null);//加载View
			new NoticeViewHolder(activity, convertView);//初始化View类
		}
		NoticeViewHolder holder = (NoticeViewHolder) convertView.getTag();
		NoticeInfo notice = (NoticeInfo) this.getItem(position);
		holder.titleView.setText(notice.getTitle());
		holder.nameView.setText(notice.getName());
		// Appending "000" multiplies the time by 1000 as text, so "1500000000" becomes
		// 1500000000000; a non-numeric time makes parseLong throw NumberFormatException.
		String formatTime = CommonUtils.formatDateTime(Long.parseLong(notice.getTime() + "000"));
		holder.timeView.setText(formatTime);
		holder.contentView.setText(notice.getContent());
		holder.detailsLayout.setOnClickListener(new NoticeItemClickListener(this, position));
		// Cover images rotate by position: 1 and 4 get pic_noticemin1, 2 and 5 get pic_noticemin2,
		// 0 and 3 get pic_noticemin3. Every row matches one branch, since a non-negative position
		// mod 3 is 0, 1 or 2.
		if(position%3 ==1){
			holder.coverView.setImageResource(R.drawable.pic_noticemin1);
		}else if(position%3 ==2){
			holder.coverView.setImageResource(R.drawable.pic_noticemin2);
		}else if(position%3 ==0){
			holder.coverView.setImageResource(R.drawable.pic_noticemin3);
		}
		return convertView;
	}
}
