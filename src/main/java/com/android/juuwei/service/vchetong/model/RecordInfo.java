/*
 * Serializable record of one rescue entry: id, start time, coordinates, address, rescue type,
 * phone, rescue number and employee. The ten-argument constructor sets every field, while the
 * no-argument one leaves them all null. Getters exist for start time, coordinates, address, phone,
 * rescue number and employee name. Object wrappers are used, so unboxing a value from an empty
 * record throws.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private String recordId;
    private Long startTime;
    private Double longitude;
    private Double latitude;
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

    public String getTel() {
        return tel;
    }

    private String rescueNumber;

    public String getRescueNumber() {
        return rescueNumber;
    }

    private String employeeNo;
    private String employeeName;
    private String rescueType;
    private String tel;

    public RecordInfo() {
    }

    /**
     * Longitude comes before latitude in the arguments. Both are Double, so swapping them at a
     * call site compiles and stores each value in the other field.
     */
    public RecordInfo(String recordId, Long startTime, Double longitude, Double latitude, String address, String rescueType, String tel, String rescueNumber, String employeeNo, String employeeName) {
        this.recordId = recordId;
        this.startTime = startTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.rescueType = rescueType;
        this.tel = tel;
        this.rescueNumber = rescueNumber;
        this.employeeNo = employeeNo;
        this.employeeName = employeeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
