// Stands in for Baidu's OverlayOptions, the base of what is drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
