/*
 * Serializable record for one maintenance order: reservation and booking times, type, model,
 * plate, mileage, status, contact and assigned employee, all as strings fixed by the constructor.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class MaintainOrder implements Serializable {
    private String reserveTime;
    private String type;
    private String reName;
    private String model;
    private String bookTime;
    private String mileage;
    private String remarks;
    private String plate;
    private String status;
    private String tel;
    private String orderNo;
    private String maintainEmployeeName;
    private String maintainEmployeeNo;

    /**
     * Thirteen String parameters in field order; reserveTime and maintainEmployeeNo are stored but
     * have no getter.
     */
    public MaintainOrder(String reserveTime, String type, String reName, String model, String bookTime, String mileage, String remarks, String plate, String status, String tel, String orderNo, String maintainEmployeeName, String maintainEmployeeNo) {
        this.reserveTime = reserveTime;
        this.type = type;
        this.reName = reName;
        this.model = model;
        this.bookTime = bookTime;
        this.mileage = mileage;
        this.remarks = remarks;
        this.plate = plate;
        this.status = status;
        this.tel = tel;
        this.orderNo = orderNo;
        this.maintainEmployeeName = maintainEmployeeName;
        this.maintainEmployeeNo = maintainEmployeeNo;
    }

    public String getType() {
        return type;
    }

    public String getReName() {
        return reName;
    }

    public String getModel() {
        return model;
    }

    public String getBookTime() {
        return bookTime;
    }

    /**
     * Mileage is kept as text, so any arithmetic needs parsing by the caller.
     */
    public String getMileage() {
        return mileage;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPlate() {
        return plate;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMaintainEmployeeName() {
        return maintainEmployeeName;
    }
}
