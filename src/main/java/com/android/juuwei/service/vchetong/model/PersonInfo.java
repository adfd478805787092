package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class PersonInfo implements Serializable {
	private String code;

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}

	private String account;
	private String name;
	private String phone;

	public PersonInfo() {
	}

	public PersonInfo(String code, String account, String phone, String name) {
		this.code = code;
		this.account = account;
		this.phone = phone;
		this.name = name;
	}
}
