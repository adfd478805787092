// Stands in for Baidu's BDLocationListener (Location SDK 6.x): receives each fix.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
