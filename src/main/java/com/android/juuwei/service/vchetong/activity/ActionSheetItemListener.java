/*
 * Turns the row picked in the action sheet into a coverage amount label and writes it into the
 * activity's dszPriceView.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ActionSheetItemListener implements OnItemClickListener {
	final DetailsInsuranceActivity activity;
	
	ActionSheetItemListener(DetailsInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object obj, int which) {
		// Rows 0 to 4 map in ascending order; any other index falls through every branch and
		// leaves the current text unchanged.
		if (which == 0) {
			activity.dszPriceView.setText("5万");
		} else if (which == 1) {
			activity.dszPriceView.setText("10万");
		} else if (which == 2) {
			activity.dszPriceView.setText("20万");
		} else if (which == 3) {
			activity.dszPriceView.setText("50万");
		} else if (which == 4) {
			activity.dszPriceView.setText("100万");
		}
	}
}
