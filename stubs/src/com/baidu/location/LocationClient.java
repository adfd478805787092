// Stands in for Baidu's LocationClient: start() takes the device's last known fix from LocationManager
// (enabled providers in order, GPS first), looks up its address with Geocoder and hands one BDLocation to the
// listeners on the main thread. Without a fix, or once stop() has run, nothing is delivered.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored here, while Baidu's client applies it, for example repeating fixes at
     * its scan span.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    public void stop() {
        started = false;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : manager.getProviders(true)) {
            if (fix == null) {
                fix = manager.getLastKnownLocation(provider);
            }
        }
        if (fix == null) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 5);
        } catch (IOException e) {
            addresses = new ArrayList<Address>();
        }
        BDLocation location = new BDLocation(fix, addresses);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
