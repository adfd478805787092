/*
 * Main screen with a bottom bar of three tabs (home, task and contact) that switch fragments in
 * fl_content. createFragment builds each tab's fragment the first time it is selected; after that
 * it is only hidden and shown, and fragments and currentIndex track which one is visible. Clicking
 * a tab row switches the fragment and marks only that tab's icon and text as selected.
 * LogoutClickListener handles the logout icon, and two back presses within two seconds finish the
 * activity.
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
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.fragment.ContectFragment;
import com.android.juuwei.service.vchetong.fragment.HomePageFragment;
import com.android.juuwei.service.vchetong.fragment.TaskFragment2;
import com.android.juuwei.service.vchetong.util.UiHelper;

/**
 * 主页面
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	public ImageView ivHomepage, ivTask, ivContect;// 首页、任务、联系人图标控件
	public TextView tvHomepage, tvTask, tvContect;// 首页、任务、联系人文字控件
	private LinearLayout llHomepage, llTask, llContect;// 首页、任务、联系人线性布局控件
	private ImageView ivLogout;// 退出按键控件
	private Fragment[] fragments = null; // Fragment数组，用于索引fragment
	private int currentIndex = -1; // 现在的Fragment在fragment数组中的index
	FragmentManager fragmentManager = null;
	FragmentTransaction transaction = null;

	private long lastBackPressTime = 0;// 上次按返回键的时间

	/**
	 * 创建fragment
	 * 
	 * @param index
	 */
	private void createFragment(int index) {
		// Only 0, 1 and 2 map to fragments, matching the three slots from initFragments.
		switch (index) {
		case 0:
			fragments[index] = new HomePageFragment();
			break;
		case 1:
			fragments[index] = new TaskFragment2();
			break;
		case 2:
			fragments[index] = new ContectFragment();
			break;
		}
	}

	private void initFragments() {
		fragments = new Fragment[3]; // 首页、任务、联系人三部分
	}

	private void initViews() {
		llHomepage = (LinearLayout) findViewById(R.id.ll_homepage);
		llTask = (LinearLayout) findViewById(R.id.ll_task);
		llContect = (LinearLayout) findViewById(R.id.ll_contect);

		llHomepage.setOnClickListener(this);
		llTask.setOnClickListener(this);
		llContect.setOnClickListener(this);

		ivHomepage = (ImageView) findViewById(R.id.iv_homepage);
		ivTask = (ImageView) findViewById(R.id.iv_task);
		ivContect = (ImageView) findViewById(R.id.iv_contect);
		tvHomepage = (TextView) findViewById(R.id.tv_homepage);
		tvTask = (TextView) findViewById(R.id.tv_task);
		tvContect = (TextView) findViewById(R.id.tv_contect);
		ivLogout = (ImageView) findViewById(R.id.iv_logout);
		ivLogout.setOnClickListener(new LogoutClickListener(this));

	}

	/**
	 * 显示指定位置的Frament
	 * 
	 * @param newIndex
	 */
	public void switchTo(int newIndex) {
		// Does nothing for the tab already shown. On the first call currentIndex is -1, so nothing
		// is hidden and the home fragment is created and added. Later returns to a tab show the
		// instance that was kept.
		if (currentIndex != newIndex) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (currentIndex != -1) {
				transaction.hide(fragments[currentIndex]);
			}

			if (fragments[newIndex] == null) {
				// 不存在则动态创建
				createFragment(newIndex);
				transaction.add(R.id.fl_content, fragments[newIndex]);
			} else {
				transaction.show(fragments[newIndex]);
			}
			transaction.commit();
			// Set after the commit so that the next switch hides the fragment shown by this one.
			currentIndex = newIndex;
		}
	}

	/**
	 * 再次按返回键，退出应用
	 */
	@Override
	public void onBackPressed() {
		// A second press 1500 ms after the first finishes the activity. A press 2500 ms later
		// shows the toast again and resets the time.
		if (System.currentTimeMillis() - lastBackPressTime < 2000) {
			finish();
		} else {
			UiHelper.showToast(this, "再按一次退出");// 点击返回键，toast土司，提示再次点击返回键，退出程序
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	/**
	 * 监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_homepage:
			// Each case switches the fragment first, then selects this tab's icon and text and
			// clears the other two pairs.
			switchTo(0);
			ivHomepage.setSelected(true);
			tvHomepage.setSelected(true);

			ivTask.setSelected(false);
			tvTask.setSelected(false);
			ivContect.setSelected(false);
			tvContect.setSelected(false);
			break;
		case R.id.ll_task:
			switchTo(1);
			ivHomepage.setSelected(false);
			tvHomepage.setSelected(false);

			ivTask.setSelected(true);
			tvTask.setSelected(true);
			ivContect.setSelected(false);
			tvContect.setSelected(false);
			break;
		case R.id.ll_contect:
			switchTo(2);
			ivHomepage.setSelected(false);
			tvHomepage.setSelected(false);

			ivTask.setSelected(false);
			tvTask.setSelected(false);
			ivContect.setSelected(true);
			tvContect.setSelected(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		// The array must exist before switchTo(0) indexes it, and the layout must be set before
		// initViews looks up the views.
		initFragments();
		initViews();
		switchTo(0);
	}
}
