/*
 * Serializable holder for one person's token, phone, employee number and name; only the
 * four-argument constructor sets them, and only number and name have getters.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class PersonInfo implements Serializable {
	private String token;

	public String getEmployeeNo() {
		return employeeNo;
	}

	public String getName() {
		return name;
	}

	private String tel;
	private String name;
	private String employeeNo;

	public PersonInfo() {
	}

	public PersonInfo(String token, String tel, String employeeNo, String name) {
		this.token = token;
		this.tel = tel;
		this.employeeNo = employeeNo;
		this.name = name;
	}
}
