/*
 * Holds one reservation. All ten fields are set through the constructor, and there are no setters
 * to change them later. Only reservation time, status, phone, order number and employee name can
 * be read back. The id, token, book time, employee number and flag are stored but have no getter.
 * Being Serializable lets an instance travel as an Intent extra.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class Reserve implements Serializable {
    private String id;
    private String token;
    private String reserveTime;
    private String bookTime;
    private String status;
    private String tel;
    private String orderNo;
    private String employeeNo;
    private String employeeName;
    private boolean flag;

    public Reserve(String id, String token, String reserveTime, String bookTime, String status, String tel, String orderNo, String employeeNo, String employeeName, boolean flag) {
        this.id = id;
        this.token = token;
        this.reserveTime = reserveTime;
        this.bookTime = bookTime;
        this.status = status;
        this.tel = tel;
        this.orderNo = orderNo;
        this.employeeNo = employeeNo;
        this.employeeName = employeeName;
        this.flag = flag;
    }

    public String getReserveTime() {
        return reserveTime;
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

    public String getEmployeeName() {
        return employeeName;
    }
}
