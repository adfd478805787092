/*
 * Shows a Baidu map centered at zoom 16 on the latitude and longitude of a RecordInfo passed under
 * the key "rescue", with a marker at that point. initData reads the record and initView builds the
 * map from it, so initData must run first. centerMap clears all overlays, moves the camera and
 * then calls addMarker, so only the latest marker stays on the map. The pause, resume and destroy
 * lifecycle calls are forwarded to the MapView.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ZoomControls;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/*
 * 地址定位界面
 */

public class PlaceActivity extends BaseActivity {
	private OverlayOptions markerOptions;
	private BitmapDescriptor markerIcon;


	private MapView mapView = null;
	private BaiduMap baiduMap = null;
	private RecordInfo rescue;

	
	/**
	 * 根据经纬度添加标记
	 * 
	 * @param latitude
	 * @param longitude
	 */
	private void addMarker(double latitude, double longitude) {
		// 构建Marker图标
		LatLng latlng = new LatLng(latitude, longitude);
		// The descriptor is kept in a field so that onDestroy can recycle it; each call replaces
		// the previous reference.
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.back);
		// 构建MarkerOption，用于在地图上添加Marker
		markerOptions = new MarkerOptions().position(latlng).icon(markerIcon);

		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(markerOptions);
	}

	/**
	 * 以某个点为中心点
	 * 
	 * @param latitude
	 * @param longitude
	 */
	private void centerMap(double latitude, double longitude) {
		// Clears every overlay first, so repeated calls leave a single marker.
		baiduMap.clear();//先清除上个定位
		LatLng latLng = new LatLng(latitude, longitude);

		// 定义地图状态
		MapStatus mapStatus = new MapStatus.Builder().target(latLng)
				.zoom(16f).build();

		// 设置地图中心点以及缩放级别
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
		// The marker is added after the camera update because the clear above would otherwise
		// remove it.
		addMarker(latitude, longitude);
	}

	/**
	 * 初始化地图控件
	 */
	private void initMap() {
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Runs right after the map is obtained, hiding the built-in zoom buttons before the screen
		// is shown.
		hideZoomControls();
	}

	//隐藏百度地图缩放按钮
	public void hideZoomControls() {
		// Scans only the direct children of the MapView; INVISIBLE hides any ZoomControls but
		// keeps its layout space.
		int count = mapView.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected void initView() {
		initMap();
		// These boxed values are unboxed when passed to centerMap, so a null coordinate throws
		// NullPointerException there.
		Double latitude=rescue.getLatitude();
		Double longitude=rescue.getLongitude();
		System.out.println("-----lo---"+longitude);
		System.out.println("-----la---"+latitude);
		
		centerMap(latitude, longitude);

	}

	@Override
	protected void initData() {
		// Precondition: the intent must carry a bundle extra "rescue" holding a RecordInfo under
		// that key.
		rescue = (RecordInfo) getIntent().getBundleExtra("rescue").getSerializable("rescue");

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_place;
	}



	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onDestroy() {
		// markerIcon is non-null only if addMarker has run, which initView always triggers through
		// centerMap.
		super.onDestroy();

		// 在activity执行onDestroy时销毁地图
		mapView.onDestroy();

		// 用完后回收
		markerIcon.recycle();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Forwards pause to the map view, as the map SDK's MapView expects its host to do.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Forwards resume to the map view, mirroring onPause.
		mapView.onResume();
	}
}
