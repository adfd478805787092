// Stands in for Baidu's BDLocation: a device fix with the address and the places the geocoder gives for it
// (the first address line as the address, each address's feature name as a POI).
package com.baidu.location;

import android.location.Address;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    private final Location fix;
    private final List<Poi> poiList = new ArrayList<Poi>();
    private String addrStr;

    BDLocation(Location fix, List<Address> addresses) {
        this.fix = fix;
        for (Address address : addresses) {
            poiList.add(new Poi(address.getFeatureName()));
        }
        if (!addresses.isEmpty()) {
            addrStr = addresses.get(0).getAddressLine(0);
        }
    }

    public float getRadius() {
        return fix.getAccuracy();
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
