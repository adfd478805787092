/*
 * Serializable record for one customer in the client list, with values fixed by the constructor.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class ClientInfo implements Serializable {
    private String id;
    private String token;
    private String name;
    private String tel;
    private String email;
    private String company;
    private String remark;
    private String customerNo;
    private String employeeNo;
    private String createTime;

    /**
     * Ten String parameters in field order; id, token, employeeNo and createTime are stored but
     * have no getter.
     */
    public ClientInfo(String id, String token, String name, String tel, String email, String company, String remark, String customerNo, String employeeNo, String createTime) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.tel = tel;
        this.email = email;
        this.company = company;
        this.remark = remark;
        this.customerNo = customerNo;
        this.employeeNo = employeeNo;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    /**
     * Used unchanged after tel: when dialing, so any spaces or hyphens reach the dialer as they
     * are.
     */
    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerNo() {
        return customerNo;
    }
}
