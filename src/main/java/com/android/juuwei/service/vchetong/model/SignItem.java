/*
 * Holds one sign-in record as eight strings, with latitude and longitude kept as text rather than
 * numbers. Only address, image, time and name can be read back. Unlike the notice and reservation
 * classes, it does not implement Serializable.
 */
package com.android.juuwei.service.vchetong.model;

public class SignItem {
    private String token;
    private String lat;
    private String lng;
    private String address;
    private String image;
    private String employeeNo;
    private String time;
    private String name;

    public SignItem(String token, String lat, String lng, String address, String image, String employeeNo, String time, String name) {
        this.token = token;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.image = image;
        this.employeeNo = employeeNo;
        this.time = time;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
