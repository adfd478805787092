/*
 * Holds one sign-in record with its coordinates as boxed Double values, which may be null. The
 * constructor sets all seven fields, but only address, image and time have getters.
 */
package com.android.juuwei.service.vchetong.model;

public class SignMineItem {
    private Double lat;
    private Double lng;
    private String address;
    private String image;
    private String employeeNo;
    private String time;
    private String name;

    public SignMineItem(Double lat, Double lng, String address, String image, String employeeNo, String time, String name) {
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
}
