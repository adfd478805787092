/*
 * Holds the signed-in user's data, all as Strings: phone, password, two tokens, employee number
 * and name, and four permission values for reservations, insurance, rescue and maintenance.
 * Everything is set once through the constructor. The password is stored but has no getter.
 */
package com.android.juuwei.service.vchetong.model;

public class UserInfo {
    private String tel;
    private String pwd;
    private String sessionToken;
    private String token;
    private String employeeNo;
    private String employeeName;
    /**
     * The permissions are text, not booleans, so their meaning rests with whoever reads them. The
     * account test expects all four to read "1" for the seeded employee after login.
     */
    private String reservePermission;
    private String insurancePermission;
    private String rescuePermission;
    private String maintainPermission;

    public UserInfo(String tel, String pwd, String sessionToken, String token, String employeeNo, String employeeName, String reservePermission, String insurancePermission, String rescuePermission, String maintainPermission) {
        this.tel = tel;
        this.pwd = pwd;
        this.sessionToken = sessionToken;
        this.token = token;
        this.employeeNo = employeeNo;
        this.employeeName = employeeName;
        this.reservePermission = reservePermission;
        this.insurancePermission = insurancePermission;
        this.rescuePermission = rescuePermission;
        this.maintainPermission = maintainPermission;
    }

    public String getTel() {
        return tel;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getToken() {
        return token;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getReservePermission() {
        return reservePermission;
    }

    public String getInsurancePermission() {
        return insurancePermission;
    }

    public String getRescuePermission() {
        return rescuePermission;
    }

    public String getMaintainPermission() {
        return maintainPermission;
    }
}
