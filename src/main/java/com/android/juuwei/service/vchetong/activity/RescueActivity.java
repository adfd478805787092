/*
 * Shows one of three rescue progress pages (appointment, arrival at the workshop, complete) in
 * ll_content, using the shared three-tab layout. The middle step's label is relabelled "进厂". A tab
 * click passes index 0, 1 or 2 to switchFragment, then selects only that step's circle and
 * connector line. switchFragment hides the visible page, then adds the target fragment on its
 * first visit or shows the instance it kept. Pages are therefore created at most once per activity
 * and keep their state while hidden. currentIndex is -1 until the first switch.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.fragment.RescueAppointmentFragment;
import com.android.juuwei.service.vchetong.fragment.RescueCompleteFragment;
import com.android.juuwei.service.vchetong.fragment.RescueProcessingFragment;

/*
 * 救援界面,进度分为预约/进厂/完成
 */

public class RescueActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Three lazily filled slots; a null slot tells switchFragment to create and add the fragment
	 * rather than just show it.
	 */
	private Fragment[] fragments = null;
	/**
	 * -1 means no page is visible yet, and switchFragment then skips hiding anything.
	 */
	private int currentIndex = -1;
	android.support.v4.app.FragmentManager fragmentManager = null;
	android.support.v4.app.FragmentTransaction fragmentTransaction = null;

	private RelativeLayout rlAppointment, rlProcessing, rlComplete;
	private ImageView circleAppointment, circleProcessing, circleComplete;
	private View lineAppointment, lineProcessing, lineComplete;

	private TextView tvTitle;
	private TextView labelProcessing;
	private LinearLayout llBack;

	/*
	 * 创建各个fragment
	 */
	private void createFragment(int index) {
		// Indices 0, 1 and 2 create the appointment, processing and complete rescue pages; any
		// other index creates nothing.
		switch (index) {
		case 0:
			fragments[index] = new RescueAppointmentFragment();
			break;
		case 1:
			fragments[index] = new RescueProcessingFragment();
			break;
		case 2:
			fragments[index] = new RescueCompleteFragment();
		}
	}

	/*
	 * 初始化fragment数组
	 */
	private void initFragments() {
		// Sized to match the three tab rows and the fixed indices used by onClick.
		fragments = new Fragment[3];
	}

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("救援");

		labelProcessing = (TextView) findViewById(R.id.tv_circle_2);
		// Overrides the middle step's default label from the shared layout.
		labelProcessing.setText("进厂");		
		
		rlAppointment = (RelativeLayout) findViewById(R.id.rl_appointment);
		rlProcessing = (RelativeLayout) findViewById(R.id.rl_processing);
		rlComplete = (RelativeLayout) findViewById(R.id.rl_complete);
		rlAppointment.setOnClickListener(this);
		rlProcessing.setOnClickListener(this);
		rlComplete.setOnClickListener(this);

		lineAppointment = findViewById(R.id.view1);
		lineProcessing = findViewById(R.id.view2);
		lineComplete = findViewById(R.id.view3);

		circleAppointment = (ImageView) findViewById(R.id.iv_circle1);
		circleProcessing = (ImageView) findViewById(R.id.iv_circle2);
		circleComplete = (ImageView) findViewById(R.id.iv_circle3);

		llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/*
	 * 切换Fragment
	 * 
	 * @param index 某个模式的标识
	 */
	public void switchFragment(int index) {
		// Selecting the tab already on screen returns without starting a transaction.
		if (currentIndex != index) {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (currentIndex != -1) {
				// hide当前faragment
				transaction.hide(fragments[currentIndex]);
			}

			// Only a first visit adds the fragment to ll_content. Later visits show the hidden
			// instance, so it is not rebuilt.
			if (fragments[index] == null) {
				createFragment(index);
				// add faragment
				transaction.add(R.id.ll_content, fragments[index]);
			} else {
				// show faragment
				transaction.show(fragments[index]);
			}
			transaction.commit();
			// Set after commit so the next switch hides this page.
			currentIndex = index;
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch switches the page and then gives only one circle and one line the selected
		// state, which marks the active step.
		switch (v.getId()) {
		case R.id.rl_appointment:
			switchFragment(0);
			circleAppointment.setSelected(true);
			circleProcessing.setSelected(false);
			circleComplete.setSelected(false);

			lineAppointment.setSelected(true);
			lineProcessing.setSelected(false);
			lineComplete.setSelected(false);
			break;
		case R.id.rl_processing:
			switchFragment(1);
			circleAppointment.setSelected(false);
			circleProcessing.setSelected(true);
			circleComplete.setSelected(false);

			lineAppointment.setSelected(false);
			lineProcessing.setSelected(true);
			lineComplete.setSelected(false);
			break;
		case R.id.rl_complete:
			switchFragment(2);
			circleAppointment.setSelected(false);
			circleProcessing.setSelected(false);
			circleComplete.setSelected(true);

			lineAppointment.setSelected(false);
			lineProcessing.setSelected(false);
			lineComplete.setSelected(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tabs are built anew below, so none of the old fragments are restored under them.
		super.onCreate(null);
		// Uses the same layout as MaintainActivity, which must provide ll_content and all the ids
		// that initViews looks up.
		setContentView(R.layout.activity_base_frag);
		// 初始化各种变量
		initFragments();
		initViews();
		// Starts on page 0, and the selection flags below copy the rl_appointment branch of
		// onClick, since no click has set them yet.
		switchFragment(0);

		circleAppointment.setSelected(true);
		circleProcessing.setSelected(false);
		circleComplete.setSelected(false);

		lineAppointment.setSelected(true);
		lineProcessing.setSelected(false);
		lineComplete.setSelected(false);
	}

}
