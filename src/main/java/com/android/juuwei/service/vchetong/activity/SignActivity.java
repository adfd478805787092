/*
 * Check-in screen that shows the employee name, date, weekday and time, starts a location client,
 * and sends the location with an optional photo. A tap on the picture prepares the files and shows
 * an action sheet. The camera result starts a crop, and the crop result marks picView with tag 1
 * and shows the image. A tap on sign sends lat, lng and address, plus the crop file when the tag
 * is 1. The location and dialog listeners are separate classes built with this activity. latitude,
 * longitude and address are package-private, so those classes can set them.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import com.bigkoo.alertview.AlertView;

public class SignActivity extends BaseActivity {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private UserInfo userInfo;

	private TextView nameText, timesText, weekText, dateText, timeText;

	TextView addressText1, addressText2;

	private ImageView picView, signButton;

	private LinearLayout detailsLayout;

	/**
	 * Static, so these date parts are shared by every instance and overwritten by each initDate
	 * call.
	 */
	private static String year;
	private static String month;
	private static String day;
	private static String weekDay;

	// 定位客户端
	private LocationClient locationClient = null;
	// 定位监听器
	private BDLocationListener locationListener = new SignLocationListener(
			this);
	// 定位
	LatLng location;
	/**
	 * Stays null until set; a sign tap needs it to be non-null.
	 */
	String address;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only successful results go on; a cancelled camera or crop leaves the tag and image as
		// they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case cameraRequestCode:

				// Feeds the camera photo at cameraUri to the crop action with a 4:3 aspect. The
				// crop is written to cropUri rather than returned as bitmap data.
				Intent cropIntent = new Intent("com.android.camera.action.CROP");

				cropIntent.putExtra("aspectX", 4);
				cropIntent.putExtra("aspectY", 3);
				cropIntent.setDataAndType(cameraUri, "image/*");
				cropIntent.putExtra("crop", "true");
				cropIntent.putExtra("output", cropUri);
				cropIntent.putExtra("outputFormat", "JPG");
				cropIntent.putExtra("return-data", false);

				startActivityForResult(cropIntent, cropRequestCode);

				break;
			case cropRequestCode:
				// 标记已有照片，上传时据此附带图片
				picView.setTag(1);
				picView.setImageURI(cropUri);

				break;
			}

		}

	}

	

	// picture change
	// take a photo
	private final int cameraRequestCode = 1057;

	private Uri cameraUri = null;
	private File cropFile = null;
	private Uri cropUri = null;

	/**
	 * The two request codes only need to differ so onActivityResult can tell camera and crop
	 * results apart. Being final constants, they can serve as case labels.
	 */
	private final int cropRequestCode = 1058;

	/**
	 * Builds the check-in request. picFile is attached only when picView carries tag 1; otherwise
	 * upimg is 0. If attaching the file throws, the trace is printed and the request still goes
	 * with upimg already set to 1.
	 */
	private void uploadLocation(Double lat, Double lng, String signAddress,
			File picFile) {
		
		isRequesting=true;
		loadingDialog.setOnCancelListener(new SignCancelListener(this));
		loadingDialog.show();
		
		RequestParams rp = new RequestParams();
		rp.put("token", userInfo.getToken());
		
		rp.put("lat", lat);
		rp.put("lng", lng);
		rp.put("address", signAddress);
		rp.put("employeeno", userInfo.getEmployeeNo());
		// The tag is an Integer. equals(1) autoboxes and is true only after a crop result set it;
		// initView sets it to 0.
		if (picView.getTag().equals(1)) {
			try {
				rp.put("upimg", 1);
				rp.put("uploadPicFile", picFile);
				rp.put("fileName", picFile.getName());

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("------没照片---");
			rp.put("upimg", 0);
		}

		
		

		HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/setLocation?session_token="
				+ userInfo.getSessionToken(), rp, new SignResponseCallback(SignActivity.this));

	}

	/**
	 * The listener is registered and the options set before start(), so results reach
	 * locationListener from the first fix.
	 */
	private void initLocation() {
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		// 设置定位模式
		option.setLocationMode(LocationMode.Hight_Accuracy);
		// 返回的定位结果是百度经纬度
		option.setCoorType("bd09ll");
		// 返回的定位结果包含地址信息
		option.setAddrType("all");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		// 开启GPS
		option.setOpenGps(true);

		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);

		option.setIsNeedLocationPoiList(true);

		option.setIgnoreKillProcess(false);

		option.SetIgnoreCacheException(false);

		option.setEnableSimulateGps(false);

		// 配置定位参数
		locationClient.setLocOption(option);
		// 开始监听
		locationClient.start();
	}

	/**
	 * Ensures a tuPian folder on external storage holds a fixed camera cache file and a new crop
	 * file named by the current milliseconds. Each call therefore gives a fresh cropUri, while
	 * cameraUri is reused. On an IOException the trace is printed and the Uris not yet reached
	 * keep their earlier values.
	 */
	private void prepareImageFiles() {
		String path = Environment.getExternalStorageDirectory().getPath();
		try {

			File imageDir = new File(path + "/tuPian");
			if (!imageDir.exists()) {
				imageDir.mkdirs();
			}

			// 照相之后的文件
			File cameraFile = new File(imageDir, "paiZhaoCache.jpg");

			if (!cameraFile.exists()) {
				cameraFile.createNewFile();
			}
			cameraUri = Uri.parse("file://"
					+ cameraFile.getAbsolutePath());

			// 裁剪之后的文件
			cropFile = new File(imageDir, System.currentTimeMillis() + ".jpg");

			if (!cropFile.exists()) {
				cropFile.createNewFile();
			}

			cropUri = Uri.parse("file://" + cropFile.getAbsolutePath());

			System.out.println("-----jianJiUri-" + cropUri.toString());

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Asks the camera app to write the photo to cameraUri, with the result coming back under
	 * cameraRequestCode. prepareImageFiles must run first so cameraUri is set.
	 */
	final void openCamera() {
		Intent captureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 设置拍照之后图片保存到uri中
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		captureIntent.putExtra("noFaceDetection", false);
		startActivityForResult(captureIntent, cameraRequestCode);
	}

	private void initDate() {
		Calendar calendar = Calendar.getInstance();
		// The calendar fields read in a fixed GMT+8 zone, whatever the device's zone.
		// Calendar.MONTH is zero-based, hence the +1: March reads 2 and is stored as "3".
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// 年
		year = String.valueOf(calendar.get(Calendar.YEAR));
		// 月
		month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		// 日
		day = String.valueOf(calendar.get(Calendar.DATE));
		// 星期
		weekDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is swapped for its
		// weekday character; a Wednesday gives 4, stored as "三".
		if ("1".equals(weekDay)) {
			weekDay = "天";
		} else if ("2".equals(weekDay)) {
			weekDay = "一";
		} else if ("3".equals(weekDay)) {
			weekDay = "二";
		} else if ("4".equals(weekDay)) {
			weekDay = "三";
		} else if ("5".equals(weekDay)) {
			weekDay = "四";
		} else if ("6".equals(weekDay)) {
			weekDay = "五";
		} else if ("7".equals(weekDay)) {
			weekDay = "六";
		}
		weekText.setText("星期" + weekDay + ":");

		// Date and time text come from the utility formatters fed the current milliseconds, not
		// from the calendar fields above.
		long curTime = System.currentTimeMillis();
		// 日期
		String date = CommonUtils.formatDate(curTime);
		dateText.setText(date);
		// 时间
		String time = CommonUtils.formatHourMinute(curTime);
		timeText.setText(time);

	}

	@Override
	protected void initView() {
		setTitleText("签到");
		rightView.setVisibility(View.VISIBLE);
		setRightIcon(true, R.drawable.loading);
		// The right-hand menu button's click arrives in onClick as iv_menuBase and opens the full
		// check-in list.
		menuButton.setImageResource(R.drawable.see);

		nameText = (TextView) findViewById(R.id.tv_name);
		nameText.setText(userInfo.getEmployeeName());
		timesText = (TextView) findViewById(R.id.tv_times);
		weekText = (TextView) findViewById(R.id.tv_weeks);
		dateText = (TextView) findViewById(R.id.tv_date);
		timeText = (TextView) findViewById(R.id.tv_time);

		addressText1 = (TextView) findViewById(R.id.tv_address_1);
		addressText2 = (TextView) findViewById(R.id.tv_address_2);

		picView = (ImageView) findViewById(R.id.iv_pic);
		// Tag 0 means no photo yet; uploadLocation checks this before attaching a file.
		picView.setTag(0);
		signButton = (ImageView) findViewById(R.id.iv_sign);

		detailsLayout = (LinearLayout) findViewById(R.id.ll_details);

		signButton.setOnClickListener(this);
		picView.setOnClickListener(this);
		detailsLayout.setOnClickListener(this);

		// Location updates start here; fixes arrive later through locationListener.
		initLocation();

		initDate();

	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the rest of teardown. locationClient is created in
		// initView, so it is set by this point.
		locationClient.stop();
		super.onDestroy();
	}

	@Override
	protected void initData() {
		prefs = App.getInstance().getPrefs();
		editor = prefs.edit();
		userInfo = App.getInstance().getUserInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sign;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_pic:

			prepareImageFiles();

			new AlertView("上传图片", null, "取消", null, new String[] { "拍照" },
					this, AlertView.Style.ActionSheet,
					new SignDialogListener(this)).show();
			break;
		case R.id.iv_sign:
			System.out.println("------签到------");
			// A 0.0 in either coordinate counts as no fix, since both fields start at 0.0.
			if (latitude != 0.0 && longitude != 0.0 && address != null) {
				uploadLocation(latitude, longitude, address, cropFile);
			}else{
				UiHelper.showToast(context, "无法获取您的位置信息");
			}
			break;
		case R.id.iv_menuBase:
			startActivity(new Intent(context, SignListActivity.class));
			break;
		case R.id.ll_details:
			startActivity(new Intent(context, SignMineActivity.class));
			break;

		}
	}

	/**
	 * Both start at 0.0, read as "no location yet".
	 */
	double latitude = 0.0, longitude = 0.0;

}
