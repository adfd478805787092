// Stands in for Baidu's MyLocationData: the "my location" point a map can show; the app builds one and never reads it.
package com.baidu.mapapi.map;

public class MyLocationData {

    public static class Builder {

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
