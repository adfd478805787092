/*
 * Insurance screen with three tabs (appointment, processing and complete), each backed by a
 * fragment created on first use. A click on a tab row calls switchTo with that tab's index.
 * switchTo hides the current fragment and adds or shows the chosen one in ll_content. The handler
 * then marks that tab's circle and indicator as selected and clears the other two. fragments and
 * currentIndex carry the state between switches, and onCreate opens on the first tab.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.fragment.InsuranceAppointFragment;
import com.android.juuwei.service.vchetong.fragment.InsuranceCompleteFragment;
import com.android.juuwei.service.vchetong.fragment.InsuranceProcessingFragment;

/**
 * 保险页面
 * 
 */
public class InsuranceActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * One slot per tab, filled lazily by createFragment. A null slot means that tab's fragment has
	 * not been added yet.
	 */
	private Fragment[] fragments = null;
	/**
	 * The starting value -1 means nothing is shown yet, so switchTo skips the hide step on its
	 * first call.
	 */
	private int currentIndex = -1; // 现在的Fragment在fragment数组中的index
	FragmentManager fragmentManager = null;
	FragmentTransaction transaction = null;

	/**
	 * 创建fragment
	 * 
	 * @param index
	 */
	private void createFragment(int index) {
		// Only indexes 0, 1 and 2 create a fragment, matching the three slots made in
		// initFragments.
		switch (index) {

		case 0:
			fragments[index] =new InsuranceAppointFragment();
			break;
		case 1:
			fragments[index] =new InsuranceProcessingFragment();
			break;
		case 2:
			fragments[index] =new InsuranceCompleteFragment();
			break;
		}
	}
	
	/**
	 * 初始化Fragments
	 */
	private void initFragments() {
		fragments = new Fragment[3]; // 预约、处理中、已完成三部分
	}
	
	private TextView tvTitle;
	private RelativeLayout rlAppointment, rlProcessing, rlComplete;
	private View viewAppointmentIndicator, viewProcessingIndicator, viewCompleteIndicator;
	private ImageView ivAppointmentCircle, ivProcessingCircle, ivCompleteCircle;
	private LinearLayout llBack;
	/**
	 * 页面初始化
	 */
	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("保险");

		rlAppointment = (RelativeLayout) findViewById(R.id.rl_appointment);
		rlProcessing = (RelativeLayout) findViewById(R.id.rl_processing);
		rlComplete = (RelativeLayout) findViewById(R.id.rl_complete);

		rlAppointment.setOnClickListener(this);
		rlProcessing.setOnClickListener(this);
		rlComplete.setOnClickListener(this);

		viewAppointmentIndicator = findViewById(R.id.view1);
		viewProcessingIndicator = findViewById(R.id.view2);
		viewCompleteIndicator = findViewById(R.id.view3);

		ivAppointmentCircle = (ImageView) findViewById(R.id.iv_circle1);
		ivProcessingCircle = (ImageView) findViewById(R.id.iv_circle2);
		ivCompleteCircle = (ImageView) findViewById(R.id.iv_circle3);
		
		
		llBack = (LinearLayout) findViewById(R.id.ll_back);	
		// Back handling is delegated to BackClickListener, which receives this activity.
		llBack.setOnClickListener(new BackClickListener(this));

	}

	/**
	 * 显示指定位置的Frament
	 * 
	 * @param newIndex
	 */
	public void switchTo(int newIndex) {
		// Selecting the current tab again does nothing. For example, going from tab 0 to 1 the
		// first time hides fragment 0 and adds a new processing fragment. Going back to 0 then
		// hides 1 and shows the existing fragment 0 instead of creating another.
		if (currentIndex != newIndex) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (currentIndex != -1) {
				transaction.hide(fragments[currentIndex]);
			}

			if (fragments[newIndex] == null) {
				// 不存在则动态创建
				createFragment(newIndex);

				transaction.add(R.id.ll_content, fragments[newIndex]);
			} else {
				transaction.show(fragments[newIndex]);
			}
			transaction.commit();
			// Updated after the commit so that the next call hides the fragment shown here.
			currentIndex = newIndex;
		}
	}

	/**
	 * 顶部选项点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_appointment:
			// Each case switches the fragment first, then selects only this tab's circle and
			// indicator and clears the other two.
			switchTo(0);
			ivAppointmentCircle.setSelected(true);
			ivProcessingCircle.setSelected(false);
			ivCompleteCircle.setSelected(false);

			viewAppointmentIndicator.setSelected(true);
			viewProcessingIndicator.setSelected(false);
			viewCompleteIndicator.setSelected(false);
			break;
		case R.id.rl_processing:
			switchTo(1);
			ivAppointmentCircle.setSelected(false);
			ivProcessingCircle.setSelected(true);
			ivCompleteCircle.setSelected(false);

			viewAppointmentIndicator.setSelected(false);
			viewProcessingIndicator.setSelected(true);
			viewCompleteIndicator.setSelected(false);
			break;
		case R.id.rl_complete:
			switchTo(2);
			ivAppointmentCircle.setSelected(false);
			ivProcessingCircle.setSelected(false);
			ivCompleteCircle.setSelected(true);

			viewAppointmentIndicator.setSelected(false);
			viewProcessingIndicator.setSelected(false);
			viewCompleteIndicator.setSelected(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tabs are built anew below, so none of the old fragments are restored under them.
		super.onCreate(null);
		// The layout must be set before initViews looks up the tab views, and initFragments must
		// run before switchTo indexes the array.
		setContentView(R.layout.activity_base_frag);
		initFragments();
		initViews();
		switchTo(0);
		// switchTo does not touch the tab views, so the first tab's selection is set here by hand,
		// the same way onClick does it.
		ivAppointmentCircle.setSelected(true);
		ivProcessingCircle.setSelected(false);
		ivCompleteCircle.setSelected(false);

		viewAppointmentIndicator.setSelected(true);
		viewProcessingIndicator.setSelected(false);
		viewCompleteIndicator.setSelected(false);
	}
	
}
