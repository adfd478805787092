/*
 * Handles taps on a task card's left half, which TaskAdapter shows at indexes 1 and 3. The
 * dispatch matches TaskItemClickListener exactly: the title picks one of four activities opened
 * with a plain Intent, and an unknown title does nothing.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.view.View;

import com.android.juuwei.service.vchetong.model.TaskItem;
import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;

class TaskItemDetailClickListener implements View.OnClickListener {

	final TaskAdapter adapter;
	
	private final TaskItem item;

	TaskItemDetailClickListener(TaskAdapter adapter, TaskItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

		// 根据标题，分别进入不同的界面
		if (item.getTitle().equals("救援")) {
			// Keep these titles and targets in step with TaskItemClickListener, or the two halves
			// of one card would open different screens.
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), RescueActivity.class));
		} else if (item.getTitle().equals("预约")) {
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ReserveActivity.class));
		} else if (item.getTitle().equals("养修")) {
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), MaintainActivity.class));
		} else if (item.getTitle().equals("保险")) {
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), InsuranceActivity.class));
		}
	}
}
