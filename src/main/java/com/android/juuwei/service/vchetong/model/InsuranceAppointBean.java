/*
 * Serializable record for one insurance appointment: contact, plate, appointment time, status,
 * remarks, the jqxian to bjxian fields and dszxianPrice, all held as strings. Values are fixed at
 * construction and there are no setters.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class InsuranceAppointBean implements Serializable {
    private String token;
    private String orderNo;
    private String clientName;
    private String tel;
    private String appointmentTime;
    private String status;
    private String remarks;
    private String licensePlate;
    private String jqxian;
    private String dszxian;
    private String chyxian;
    private String chsxian;
    private String dqxian;
    private String blxian;
    private String bjxian;
    /**
     * commentsStatus, reserveEmployeeNo and response, like token, are stored but no getter returns
     * them.
     */
    private String commentsStatus;
    private String dszxianPrice;
    private String reserveEmployeeNo;
    private String employeeName;
    private String response;

    /**
     * Twenty positional String parameters in field order; swapping two compiles yet mixes up
     * fields, which matters most among the similarly named xian values.
     */
    public InsuranceAppointBean(String token, String orderNo, String clientName, String tel, String appointmentTime, String status, String remarks, String licensePlate, String jqxian, String dszxian, String chyxian, String chsxian, String dqxian, String blxian, String bjxian, String commentsStatus, String dszxianPrice, String reserveEmployeeNo, String employeeName, String response) {
        this.token = token;
        this.orderNo = orderNo;
        this.clientName = clientName;
        this.tel = tel;
        this.appointmentTime = appointmentTime;
        this.status = status;
        this.remarks = remarks;
        this.licensePlate = licensePlate;
        this.jqxian = jqxian;
        this.dszxian = dszxian;
        this.chyxian = chyxian;
        this.chsxian = chsxian;
        this.dqxian = dqxian;
        this.blxian = blxian;
        this.bjxian = bjxian;
        this.commentsStatus = commentsStatus;
        this.dszxianPrice = dszxianPrice;
        this.reserveEmployeeNo = reserveEmployeeNo;
        this.employeeName = employeeName;
        this.response = response;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returned as raw text; any parsing or formatting is up to the caller.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    /**
     * Returned as raw text; this class defines no meaning for its values.
     */
    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getJqxian() {
        return jqxian;
    }

    public String getDszxian() {
        return dszxian;
    }

    public String getChyxian() {
        return chyxian;
    }

    public String getChsxian() {
        return chsxian;
    }

    public String getDqxian() {
        return dqxian;
    }

    public String getBlxian() {
        return blxian;
    }

    public String getBjxian() {
        return bjxian;
    }

    public String getDszxianPrice() {
        return dszxianPrice;
    }
}
