/*
 * Static helpers that format epoch milliseconds with fixed patterns in the device's default time
 * zone. Another helper reports whether any network interface is in the connected state.
 */
package com.android.juuwei.service.vchetong.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公用组件
 * 
 */
public class CommonUtils {

	// 测试标志
	public final static Boolean DEBUG = true;

	public static long lastTime = 0;

	// 将长时间转时间格式
	public static String formatDateTime(Long millis) {

		// Unboxing a null millis throws NullPointerException. For example, 0 gives 1970-01-01
		// 00:00 when the zone is UTC.
		Date dat = new Date(millis);
		// 主要是下面实现格式化
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format1.format(dat);

	}

	// 将长时间转时间格式
	public static String formatDate(Long millis) {

		Date dat = new Date(millis);
		// 主要是下面实现格式化
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		return format1.format(dat);

	}

	// 将长时间转时间格式
	public static String formatHourMinute(Long millis) {

		Date dat = new Date(millis);
		// 主要是下面实现格式化
		SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
		return format1.format(dat);

	}

	// 将长时间转时间格式
	public static String formatTimeOnly(Long millis) {

		Date dat = new Date(millis);
		// 主要是下面实现格式化
		SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
		return format1.format(dat);

	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean result = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm == null) {
			return result;
		}

		NetworkInfo[] info = cm.getAllNetworkInfo();

		if (info == null) {
			return result;
		}

		// Returns true at the first interface whose state is CONNECTED, for example Wi-Fi up while
		// mobile data is off. Returns false if no interface is connected, or if the service or the
		// list is unavailable.
		for (int i = 0; i < info.length; i++) {
			if (info[i].getState() == NetworkInfo.State.CONNECTED) {
				result = true;
				break;
			}
		}

		return result;
	}

}
