package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private String recordId;
    private Long startTime;
    private Double latitude;
    private Double longitude;
    private String address;

    public Long getStartTime() {
        return startTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    private String street;

    public String getStreet() {
        return street;
    }

    private String zipCode;
    private String remark;
    private String district;
    private String city;

    public RecordInfo() {
    }

    public RecordInfo(String recordId, Long startTime, Double latitude, Double longitude, String address, String district, String city, String street, String zipCode, String remark) {
        this.recordId = recordId;
        this.startTime = startTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.district = district;
        this.city = city;
        this.street = street;
        this.zipCode = zipCode;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
