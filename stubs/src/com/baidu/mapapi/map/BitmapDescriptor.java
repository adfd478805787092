// Stands in for Baidu's BitmapDescriptor: names the drawable of a marker icon; the stand-in holds no bitmap to free.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
