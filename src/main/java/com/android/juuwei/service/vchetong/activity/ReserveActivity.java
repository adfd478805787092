/*
 * Shows a three-step screen whose tabs swap fragments inside one content container, while a row of
 * circle and connector views marks the active step. Each fragment is built on its first visit and
 * then kept. Later switches hide and show fragments rather than replace them, so a tab keeps its
 * state while the activity lives. onCreate builds the array and the views, then opens step 0. Each
 * tab click goes through switchFragment and then sets the indicator by hand, because
 * switchFragment never touches it.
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
import com.android.juuwei.service.vchetong.fragment.ReserveAppointmentFragment;
import com.android.juuwei.service.vchetong.fragment.ReserveCompleteFragment;
import com.android.juuwei.service.vchetong.fragment.ReserveProcessingFragment;

public class ReserveActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Tab containers; a click on one of them picks step 0, 1 or 2 in onClick.
	 */
	private RelativeLayout processingTab, completeTab, appointmentTab;
	// title
	private TextView titleText, processingLabel;

	/**
	 * Connector views, selected together with the circle of the same step.
	 */
	private View connector1, connector2, connector3;

	// tab
	private ImageView circleImage1, circleImage2, circleImage3;

	private LinearLayout backLayout;

	// track the current fragment index
	private int currentIndex = -1;

	// pages array
	private Fragment[] fragments = null;

	android.support.v4.app.FragmentManager fragmentManagerRef = null;
	android.support.v4.app.FragmentTransaction fragmentTransactionRef = null;

	/**
	 * Index 0, 1 and 2 map to the appointment, processing and complete fragments. This only stores
	 * the new instance in its slot; switchFragment adds it to the fragment manager.
	 */
	private void createFragment(int index) {
		switch (index) {
		case 0:
			fragments[index] = new ReserveAppointmentFragment();
			break;
		case 1:
			fragments[index] = new ReserveProcessingFragment();
			break;
		case 2:
			fragments[index] = new ReserveCompleteFragment();
			break;
		}

	}

	/**
	 * One slot per tab, all null until that tab is first shown.
	 */
	private void initFragments() {
		fragments = new Fragment[3];
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("预约");
		// processing label
		processingLabel = (TextView) findViewById(R.id.tv_circle_2);
		processingLabel.setText("进厂");

		// relative layout
		appointmentTab = (RelativeLayout) findViewById(R.id.rl_appointment);
		processingTab = (RelativeLayout) findViewById(R.id.rl_processing);
		completeTab = (RelativeLayout) findViewById(R.id.rl_complete);

		appointmentTab.setOnClickListener(this);
		processingTab.setOnClickListener(this);
		completeTab.setOnClickListener(this);

		connector1 = findViewById(R.id.view1);
		connector2 = findViewById(R.id.view2);
		connector3 = findViewById(R.id.view3);
		// image view
		circleImage1 = (ImageView) findViewById(R.id.iv_circle1);
		circleImage2 = (ImageView) findViewById(R.id.iv_circle2);
		circleImage3 = (ImageView) findViewById(R.id.iv_circle3);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(new ReserveCloseListener(this));
	}

	/**
	 * Hides the current fragment and reveals the target in a single transaction; asking for the
	 * index already shown does nothing. Example: the first call with 0 adds fragment 0. A call
	 * with 1 then hides 0 and adds 1. Going back to 0 hides 1 and shows the existing 0 without
	 * creating it again. The index must be 0 to 2, the size of fragments.
	 */
	public void switchFragment(int index) {
		if (currentIndex != index) {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// currentIndex starts at -1, meaning nothing is shown yet, so the first switch has
			// nothing to hide.
			if (currentIndex != -1) {
				transaction.hide(fragments[currentIndex]);
			}
			if (fragments[index] == null) {
				createFragment(index);
				transaction.add(R.id.ll_content, fragments[index]);// 创建新的fragment
			} else {
				transaction.show(fragments[index]);
			}
			transaction.commit();
			// Recorded after the commit so the next switch knows which fragment to hide.
			currentIndex = index;
		}
	}

	@Override
	public void onClick(View v) {
		// Each case selects its own circle and connector and clears the other two, keeping the
		// indicator in step with the shown fragment.
		switch (v.getId()) {

		case R.id.rl_appointment:
			switchFragment(0);

			circleImage1.setSelected(true);
			circleImage2.setSelected(false);
			circleImage3.setSelected(false);

			connector1.setSelected(true);
			connector2.setSelected(false);
			connector3.setSelected(false);
			break;
		case R.id.rl_processing:
			switchFragment(1);

			circleImage1.setSelected(false);
			circleImage2.setSelected(true);
			circleImage3.setSelected(false);

			connector1.setSelected(false);
			connector2.setSelected(true);
			connector3.setSelected(false);
			break;
		case R.id.rl_complete:
			switchFragment(2);

			circleImage1.setSelected(false);
			circleImage2.setSelected(false);
			circleImage3.setSelected(true);

			connector1.setSelected(false);
			connector2.setSelected(false);
			connector3.setSelected(true);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tabs are built anew below, so none of the old fragments are restored under them.
		super.onCreate(null);
		setContentView(R.layout.activity_base_frag);
		initFragments();
		initViews();
		// switchFragment leaves the indicator alone, so the lines below set the same step-0 state
		// as onClick's first case.
		switchFragment(0);
		circleImage1.setSelected(true);
		circleImage2.setSelected(false);
		circleImage3.setSelected(false);
		connector1.setSelected(true);
		connector2.setSelected(false);
		connector3.setSelected(false);
	}

}
