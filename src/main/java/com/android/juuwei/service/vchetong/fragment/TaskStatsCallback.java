/*
 * Applies the summary statistics reply to TaskFragment. It parses the same 24 counters as
 * TaskFragment2StatsCallback, shows six of them in the fragment's text views and passes all of
 * them to a new SumReport, but it adds no task cards. Nothing happens unless "sta" is "1".
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.model.SumReport;
import com.android.juuwei.service.vchetong.util.JsonResponseListener;

import org.json.JSONObject;

class TaskStatsCallback implements JsonResponseListener {

	final TaskFragment fragment;
	
	TaskStatsCallback(TaskFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Failures are ignored, so the text views keep whatever they showed before.
	 */
	@Override
	public void onFailure(int statusCode) {}

	@Override
	public void onSuccess(JSONObject response) {

		// 解析响应
		if (response.optString("sta").equals("1")) {

			// A missing counter key reads as an empty string through optString. Only six values
			// reach the screen: s_count, car_count, userTotal, promotion_day, promotion_count and
			// cartraded_count. The rest go only into the SumReport.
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
			
			fragment.fansText.setText(allConn);
			fragment.bindText.setText(allBindCar);
			fragment.clientsText.setText(allClient);
			
			fragment.saleDayText.setText(saleDay);
			fragment.saleAllText.setText(saleTotal);
			fragment.allSaleCarText.setText(allSaleCarTotal);
			
			// 保存数据
			new SumReport(userDay, userWeek, userMonth, reserveDay, reserveWeek, reserveMonth,
					reserveUntreated, insuranceDay, insuranceWeek, insuranceMonth, 
					maintainDay, maintainWeek, maintainMonth, maintainUntreated, 
					rescueDay, rescueWeek, rescueMonth, 
					saleDay, saleTotal, allSaleCarDay, allSaleCarTotal, allBindCar, allConn, allClient);
		}
	}
}
