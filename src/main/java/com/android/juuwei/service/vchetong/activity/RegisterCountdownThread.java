/*
 * Counts activity.countdown down once a second on its own thread, posting message 546 before each
 * step and 819 at zero.
 */
package com.android.juuwei.service.vchetong.activity;

class RegisterCountdownThread extends Thread {

	final RegisterActivity activity;
	
	RegisterCountdownThread(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			while (activity.countdown > 0) {
				activity.handler.sendEmptyMessage(546);
				sleep(1000);
				activity.countdown--;
			}
			activity.handler.sendEmptyMessage(819);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
