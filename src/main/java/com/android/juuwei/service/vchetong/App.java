/*
 * Application subclass that holds state shared by the whole process: a static self-reference, the
 * logged-in UserInfo, the "USER" SharedPreferences, one AsyncHttpClient and a list of registered
 * activities. Activities reach it through getInstance() and read prefs, user and client through
 * the getters. prefs and httpClient stay null until onCreate has run, so nothing may use them
 * earlier. clearLoginInfo drops the in-memory user and removes every stored login key in one
 * commit.
 */
package com.android.juuwei.service.vchetong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.loopj.android.http.AsyncHttpClient;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.ImageLoaderHelper;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
	private static App instance = null;
	private AsyncHttpClient httpClient = null;
	private UserInfo userInfo = null;
	private List activities = null;
	private SharedPreferences prefs = null;

	public App() {
		// Set in the constructor as well as in onCreate, so getInstance() is already non-null
		// before onCreate runs.
		instance = this;
		activities = new ArrayList();
	}

	public static App getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void setUserInfo(UserInfo user) {
		userInfo = user;
	}

	public AsyncHttpClient getHttpClient() {
		return httpClient;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}

	public void clearLoginInfo() {
		setUserInfo(null);
		// All eight removals go through one editor, so a single commit writes them together;
		// commit is synchronous and returns once the write is done.
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("sp_auto_login");
		editor.remove("sp_tel");
		editor.remove("sp_pwd");
		editor.remove("sp_token");
		editor.remove("sp_session_token");
		editor.remove("sp_employee_no");
		editor.remove("sp_employee_name");
		editor.remove("sp_competence");
		editor.commit();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		System.out.println("-----onConfigurationChanged------");
		super.onConfigurationChanged(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("----App---onCreate--------");
		instance = this;
		// The activities call getPrefs() and make their own editors from this instance.
		prefs = getSharedPreferences("USER", Context.MODE_PRIVATE);
		SDKInitializer.initialize(getApplicationContext());
		httpClient = new AsyncHttpClient();
		// Timeout in milliseconds; it applies to every request sent through this shared client.
		httpClient.setTimeout(8000);
		ImageLoaderHelper.initImageLoader(instance);
	}

	@Override
	public void onLowMemory() {
		System.out.println("-----onLowMemory------");
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		System.out.println("-----onTerminate------");
		super.onTerminate();
	}

	@Override
	public void onTrimMemory(int level) {
		System.out.println("-----onTrimMemory------");
		super.onTrimMemory(level);
	}
}
