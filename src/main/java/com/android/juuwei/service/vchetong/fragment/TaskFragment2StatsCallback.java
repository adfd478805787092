/*
 * Turns the summary statistics reply into TaskFragment2's screen. When "sta" is "1" it reads the
 * counters from the msg object and writes six totals to the fragment's text views. It then builds
 * a SumReport from all 24 values and adds up to four task cards, one for each permission the user
 * holds.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.SumReport;
import com.android.juuwei.service.vchetong.model.TaskItem;
import com.android.juuwei.service.vchetong.util.JsonResponseListener;

import org.json.JSONObject;

class TaskFragment2StatsCallback implements JsonResponseListener {

	final TaskFragment2 fragment;
	
	TaskFragment2StatsCallback(TaskFragment2 fragment) {
		this.fragment = fragment;
	}

	/**
	 * A failed call is ignored, so no text view or card changes.
	 */
	@Override
	public void onFailure(int statusCode) {}

	@Override
	public void onSuccess(JSONObject response) {

		// 解析响应
		if (response.optString("sta").equals("1")) {

			// optString returns an empty string for a missing key, so an absent counter shows as
			// blank text rather than failing.
			JSONObject json = response.optJSONObject("msg");

			// 提取数据
			String userDay = json.optString("user_day");
			String userWeek = json.optString("user_week");
			String userMonth = json.optString("user_month");
			String reserveDay = json.optString("reserve_day");
			String reserveWeek = json.optString("reserve_week");
			String reserveMonth = json.optString("reserve_month");
			String reserveUntreated = json.optString("reserve_untreated");
			String insuranceDay = json.optString("insurance_day");
			String insuranceWeek = json.optString("insurance_week");
			String insuranceMonth = json.optString("insurance_month");
			String maintainDay = json.optString("maintain_day");
			String maintainWeek = json.optString("maintain_week");
			String maintainMonth = json.optString("maintain_month");
			String maintainUntreated = json.optString("maintain_untreated");
			String rescueDay = json.optString("rescue_day");
			String rescueWeek = json.optString("rescue_week");
			String rescueMonth = json.optString("rescue_month");
			String saleDay = json.optString("promotion_day");
			String saleTotal = json.optString("promotion_count");
			String allSaleCarDay = json.optString("cartraded_day");
			String allSaleCarTotal = json.optString("cartraded_count");
			String allBindCar = json.optString("car_count");
			String allConn = json.optString("s_count");
			String allClient = json.optString("userTotal");

			// 更新显示
			fragment.tvFans.setText(allConn);
			fragment.tvBind.setText(allBindCar);
			fragment.tvClients.setText(allClient);
			
			fragment.tvSaleDay.setText(saleDay);
			fragment.tvSaleAll.setText(saleTotal);
			fragment.tvAllSaleCar.setText(allSaleCarTotal);
			
			// 保存数据
			new SumReport(userDay, userWeek, userMonth, reserveDay, reserveWeek, reserveMonth, reserveUntreated,
					insuranceDay, insuranceWeek, insuranceMonth, maintainDay, maintainWeek, maintainMonth, maintainUntreated, 
					rescueDay, rescueWeek, rescueMonth, saleDay, saleTotal, allSaleCarDay, allSaleCarTotal, allBindCar, allConn, allClient);
			
//			首选判断权限   才能生成样式
//		    救援权限
			if(fragment.user.getRescuePermission().equals("1")){
				// The rescue card shows "0" as its pending value.
				TaskItem task1 = new TaskItem("待办预约", "今日新增", "近周新增", "近月新增", "0", 
						rescueDay, rescueWeek, rescueMonth, 
						R.drawable.task_rescue, "救援");
				// Cards are added in the order rescue, reservation, maintenance, insurance, and
				// nothing here clears the adapter first. TaskAdapter styles cards by index, so if
				// only the reservation and insurance permissions are "1", the reservation card
				// sits at index 0 and gets the right half with task_rescue_bg.
				fragment.adapter.addItem(task1);
			}
			//预约权限
			if(fragment.user.getReservePermission().equals("1")){
				// The last argument is one of the four strings that TaskItemClickListener and
				// TaskItemDetailClickListener compare against getTitle.
				TaskItem task2 = new TaskItem("待办预约", "今日新增", "近周新增", "近月新增", reserveUntreated,
						reserveDay, reserveWeek, reserveMonth,
						R.drawable.task_appointment, "预约");
				fragment.adapter.addItem(task2);
			}
			//养修权限
			if(fragment.user.getMaintainPermission().equals("1")){
				TaskItem task3 = new TaskItem("待办养修", "今日新增", "近周新增", "近月新增", maintainUntreated,
						maintainDay, maintainWeek, maintainMonth, 
						R.drawable.task_repair, "养修");
				fragment.adapter.addItem(task3);
			}
			//保险权限
			if(fragment.user.getInsurancePermission().equals("1")){
				// Insurance counters come from insurance_day, insurance_week and insurance_month.
				// This card has no pending count and passes null in two argument places.
				TaskItem task4 = new TaskItem("今日新增", "近周新增", "近月新增", null,
						insuranceDay, insuranceWeek, insuranceMonth, null,
						R.drawable.task_insurance, "保险");
				fragment.adapter.addItem(task4);
			}
		}
	}
}
