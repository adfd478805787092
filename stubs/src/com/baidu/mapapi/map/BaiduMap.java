// Stands in for Baidu's BaiduMap: keeps the map status and the overlays it is given (getOverlays is the
// stand-in's own accessor, for reading them back).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private MapStatus mapStatus;
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    /**
     * This is null until a status is set, while Baidu's map always has one.
     */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }
}
