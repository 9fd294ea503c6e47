/*
 * Holds a contact's id, name, phone, type and picture. id, name, phone and type are set through
 * setters, while pic has only a getter and stays null unless deserialization or reflection sets
 * it.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * A contact picked as supervisor of a health plan.
 */
public class Friend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String phone;
	private String type;
	private String pic;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getType() {
		return type;
	}

	public String getPic() {
		return pic;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(String type) {
		this.type = type;
	}
}
