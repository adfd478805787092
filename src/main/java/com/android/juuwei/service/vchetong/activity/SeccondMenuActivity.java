/*
 * Hosts two swipeable pages, monitor and contact, in a ViewPager, with two radio buttons and a bar
 * view above or below them. initFragments must run before initViews, because the adapter is built
 * from fragmentList. Radio clicks move the pager, and page changes go to a listener constructed
 * with this activity. The bar is sized to half the screen width, one half per page.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.FragmentAdapter;
import com.android.juuwei.service.vchetong.fragment.ContectFragment;
import com.android.juuwei.service.vchetong.fragment.MonitorCenterFragment;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class SeccondMenuActivity extends FragmentActivity implements
		View.OnClickListener {

	// view pager
	private ViewPager viewPager;

	// close page
	private ImageView backButton;

	// two fragment list
	private List fragmentList = null;

	LinearLayout.LayoutParams progressParams = null;
	int progressWidth = 0;
	View progressBar;
	RadioButton monitorTab, contectTab;

	/**
	 * List order is page order: index 0 is the monitor page and index 1 the contact page, matching
	 * the indexes onClick uses.
	 */
	private void initFragments() {
		MonitorCenterFragment monitorFragment = new MonitorCenterFragment();
		ContectFragment contectFragment = new ContectFragment();
		fragmentList = new ArrayList();
		fragmentList.add(monitorFragment);
		fragmentList.add(contectFragment);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new SeccondMenuCloseListener(this));
		FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
				fragmentList);

		viewPager = (ViewPager) this.findViewById(R.id.viewPager);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setOnPageChangeListener(pageListener);
		// radio button
		monitorTab = (RadioButton) findViewById(R.id.rb_monitor);
		contectTab = (RadioButton) findViewById(R.id.rb_contect);
		monitorTab.setOnClickListener(this);
		contectTab.setOnClickListener(this);
		// progress bar
		progressBar = findViewById(R.id.v_progressbar);
		progressParams = (LinearLayout.LayoutParams) progressBar
				.getLayoutParams();
		// The width is split in two, one share per page; a 1080 px wide display gives a 540 px
		// bar.
		progressWidth = getResources().getDisplayMetrics().widthPixels / 2;
		progressParams.width = progressWidth;
		progressBar.setLayoutParams(progressParams);
	}

	@Override
	public void onClick(View v) {
		// A click only changes the pager page; the radio buttons' checked state is not touched
		// here.
		switch (v.getId()) {
		case R.id.rb_monitor:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_contect:
			viewPager.setCurrentItem(1);
			break;
		}

	}

	/**
	 * A field initializer runs when the activity object is constructed, before onCreate, so the
	 * listener already exists when initViews registers it.
	 */
	private ViewPager.OnPageChangeListener pageListener = new SeccondMenuPageChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_menu);
		PushAgent.getInstance(this).onAppStart();
		initFragments();
		initViews();
		// Opens page 0 and checks its radio button so the starting page and tab agree.
		viewPager.setCurrentItem(0);
		monitorTab.setChecked(true);
	}

}
