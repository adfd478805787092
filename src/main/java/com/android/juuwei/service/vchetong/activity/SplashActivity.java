/*
 * Splash screen that reads a first-run flag and asks its handler for message 1000 after a 3000 ms
 * delay. goToLogin opens the login screen and finishes the splash, so Back does not return to it.
 */
package com.android.juuwei.service.vchetong.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.android.juuwei.service.vchetong.R;

public class SplashActivity extends Activity {

	boolean isFirstIn = false;
	private SharedPreferences prefs = null;
	private Handler handler = new SplashHandler(this);

	private void initData() {
		prefs = getSharedPreferences("first_pref", MODE_PRIVATE);
		// Defaults to true when the key has never been written.
		isFirstIn = prefs.getBoolean("isFirstIn", true);
		handler.sendEmptyMessageDelayed(1000, 3000);

	}

	final void goToLogin() {
		startActivity(new Intent(SplashActivity.this, LoginActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		initData();
	}

}
