/*
 * Counts the activity's countdown down once a second on a background thread, posting 546 before
 * each tick and 819 once it reaches zero; starting at 3, the handler shows 3, 2 and 1, then the
 * end message.
 */
package com.android.juuwei.service.vchetong.activity;

class CountdownThread extends Thread {
	final FindPwdActivity1 activity;
	
	CountdownThread(FindPwdActivity1 activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
		try {
			while (activity.countdown > 0) {
				activity.handler.sendEmptyMessage(546);
		        Thread.sleep(1000);
		        activity.countdown--;															
			}
			activity.handler.sendEmptyMessage(819);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
