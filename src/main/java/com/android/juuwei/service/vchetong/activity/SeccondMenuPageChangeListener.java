/*
 * Drives the two-tab pager header of SeccondMenuActivity. It slides an indicator bar as pages
 * scroll and checks the tab matching the selected page.
 */
package com.android.juuwei.service.vchetong.activity;

import android.support.v4.view.ViewPager;

class SeccondMenuPageChangeListener implements ViewPager.OnPageChangeListener {

	final SeccondMenuActivity activity;
	
	SeccondMenuPageChangeListener(SeccondMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// For example, position 1, offset 0.5 and progressWidth 200 give a left margin of 300.
		activity.progressParams.leftMargin = 
				(int) ((position + positionOffset) * activity.progressWidth);
		activity.progressBar.setLayoutParams(activity.progressParams);
	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 have tabs; any other position leaves the checked tab unchanged.
		switch (position) {
		case 0:
			activity.monitorTab.setChecked(true);
			break;
		case 1:
			activity.contectTab.setChecked(true);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
