/*
 * Receives Baidu location fixes for SignActivity and copies them into the activity's latitude,
 * longitude, LatLng and address fields. It then shows the short address label in one text view and
 * the full address followed by that label in another.
 */
package com.android.juuwei.service.vchetong.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SignLocationListener implements BDLocationListener {
	final SignActivity activity;

	public SignLocationListener(SignActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		System.out.println("-----定位----");
		// The MyLocationData built here is not kept or passed anywhere.
		new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();

		activity.latitude = location.getLatitude();
		activity.longitude = location.getLongitude();
		// latitude and longitude are set before this LatLng is built from them, so the three
		// fields describe the same fix.
		activity.location = new LatLng(activity.latitude, activity.longitude);
		
		List<Poi> poiList = location.getPoiList();
		String addrStr = location.getAddrStr();
		System.out.println("---addrStr---" + addrStr);
		// The first nearby place names the spot; with none, the address does.
		activity.address = poiList == null || poiList.isEmpty() ? addrStr : poiList.get(0).getName();
		activity.addressText1.setText(activity.address);
		// With no nearby places, the label equals addrStr, so this view shows the address twice,
		// for example "AB" + "AB" gives "ABAB".
		activity.addressText2.setText(addrStr + activity.address);
	}

	
}
