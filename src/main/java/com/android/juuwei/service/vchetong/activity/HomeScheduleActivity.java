/*
 * Schedule page that only sets its title and layout through BaseActivity, with no data loading and
 * no click handling.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.android.juuwei.service.vchetong.R;

/**
 * 日程页面
 * 
 */
public class HomeScheduleActivity extends BaseActivity {

	/**
	 * 页面初始化
	 */
	@Override
	protected void initView() {
		setTitleText("日程");
		
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_schedule;
	}

	@Override
	public void onClick(View v) {
	}
}
