/*
 * Binds task summary cards for TaskFragment2. Each row holds two mirrored halves filled with the
 * same item data. The row index decides which half is visible and which background it shows, and
 * each half gets a new click listener on every bind.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.TaskItem;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;

class TaskAdapter extends BaseListAdapter {

	final TaskFragment2 fragment;  
	
	public TaskAdapter(TaskFragment2 fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_task, null);
			new TaskItemHolder(fragment, convertView);
		}

		// The holder is the tag set by its constructor just above, so on a newly inflated view it
		// must be built before this cast.
		TaskItemHolder holder = (TaskItemHolder) convertView.getTag();
		TaskItem task = (TaskItem) getItem(position);

		// 设置数据
		holder.icon1.setImageResource(task.getIconRes());
		holder.title1.setText(task.getTitle());
		holder.icon2.setImageResource(task.getIconRes());
		holder.title2.setText(task.getTitle());
		
		holder.title1_1.setText(task.getDayLabel());
		holder.title1_2.setText(task.getWeekLabel());
		holder.title1_3.setText(task.getMonthLabel());
		holder.value1_1.setText(task.getDayValue());
		holder.value1_2.setText(task.getWeekValue());
		holder.value1_3.setText(task.getMonthValue());
		
		holder.title2_1.setText(task.getDayLabel());
		holder.title2_2.setText(task.getWeekLabel());
		holder.title2_3.setText(task.getMonthLabel());
		holder.value2_1.setText(task.getDayValue());
		holder.value2_2.setText(task.getWeekValue());
		holder.value2_3.setText(task.getMonthValue());
		
		// Layout follows the index, not the item: indexes 0 and 2 show the right half, and 1 and 3
		// show the left. Indexes above 3 change neither visibility nor background, so they keep
		// whatever the reused view had.
		if (position == 0) {
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.leftLayout.setVisibility(View.GONE);
			holder.background1.setImageResource(R.drawable.task_rescue_bg);
		} else if (position == 1) {
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.background2.setImageResource(R.drawable.task_appointment_bg);
		} else if (position == 2) {
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.leftLayout.setVisibility(View.GONE);
			holder.background1.setImageResource(R.drawable.task_repair_bg);
		} else if (position == 3) {
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.background2.setImageResource(R.drawable.task_insurance_bg);
		}
		
		// 第四项可能为空，有数据时才显示
		if(task.getExtraLabel() != null){
			// This runs only when getExtraLabel is non-null; otherwise the fourth label and value
			// pair in both halves is not written on this bind.
			holder.title1_4.setText(task.getExtraLabel());
			holder.value1_4.setText(task.getExtraValue());
			holder.title2_4.setText(task.getExtraLabel());
			holder.value2_4.setText(task.getExtraValue());
		}
		
		// 点击进入对应界面
		holder.rightLayout.setOnClickListener(new TaskItemClickListener(this, task));
		// Both halves open screens chosen by the item's title. The right half uses
		// TaskItemClickListener and the left half uses TaskItemDetailClickListener.
		holder.leftLayout.setOnClickListener(new TaskItemDetailClickListener(this, task));
		
		return convertView;
	}
}
