// Stands in for Baidu's BitmapDescriptor: a marker icon; the stand-in holds no bitmap to free.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public void recycle() {
    }
}
