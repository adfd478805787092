/*
 * Serializable record for one employee who can be picked as approver or called as a contact. It
 * comes back from the picker in a result bundle and is read for employee number, name and phone.
 * Fields are set only through the constructors; there are no setters.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class Approver implements Serializable {
    /**
     * Stays 0 when the constructor without id is used.
     */
    private int id;
    private String token;
    private String employeeNo;
    private String name;
    private String headImgUrl;
    private String sex;
    private String birthday;
    private String tel;
    /**
     * password, sessionToken and several other fields are stored but no getter here returns them.
     */
    private String password;
    private String groupId;
    private String email;
    private String address;
    private String competence;
    private String groupLevel;
    private String deviceToken;
    private String sessionToken;
    private String groupName;

    /**
     * Sixteen positional String parameters in field order; a swap compiles silently.
     */
    public Approver(String token, String employeeNo, String name, String headImgUrl, String sex, String birthday, String tel, String password, String groupId, String email, String address, String competence, String groupLevel, String deviceToken, String sessionToken, String groupName) {
        this.token = token;
        this.employeeNo = employeeNo;
        this.name = name;
        this.headImgUrl = headImgUrl;
        this.sex = sex;
        this.birthday = birthday;
        this.tel = tel;
        this.password = password;
        this.groupId = groupId;
        this.email = email;
        this.address = address;
        this.competence = competence;
        this.groupLevel = groupLevel;
        this.deviceToken = deviceToken;
        this.sessionToken = sessionToken;
        this.groupName = groupName;
    }

    public Approver(int id, String token, String employeeNo, String name, String headImgUrl, String sex, String birthday, String tel, String password, String groupId, String email, String address, String competence, String groupLevel, String deviceToken, String sessionToken, String groupName) {
        // Delegates to the other constructor and then sets id, so id is the only difference
        // between the two.
        this(token, employeeNo, name, headImgUrl, sex, birthday, tel, password, groupId, email, address, competence, groupLevel, deviceToken, sessionToken, groupName);
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getGroupName() {
        return groupName;
    }
}
