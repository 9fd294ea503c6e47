/*
 * Serializable description of one consumed item: a usage count, a name and two picture addresses,
 * all stored as strings behind plain getters and setters.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class ConsumeItemDet  implements Serializable {

	private static final long serialVersionUID = 5411376402211298189L;
	/**
	 * The count is held as text, so a value such as "3" needs parsing before any arithmetic.
	 */
	private String consumeCount;// 项目消费次数
	private String itemDetLocalUrl;// 项目图片地址
	private String itemDetName;// 项目名称
	private String itemDetPicUrl;// 项目图片地址

	/**
	 * Every field starts as null until a setter fills it.
	 */
	public ConsumeItemDet() {
	}

	public String getConsumeCount() {
		return consumeCount;
	}

	public String getItemDetLocalUrl() {
		return itemDetLocalUrl;
	}

	public String getItemDetName() {
		return itemDetName;
	}

	public String getItemDetPicUrl() {
		return itemDetPicUrl;
	}

	public void setConsumeCount(String consumeCount) {
		this.consumeCount = consumeCount;
	}

	public void setItemDetLocalUrl(String itemDetLocalUrl) {
		this.itemDetLocalUrl = itemDetLocalUrl;
	}

	public void setItemDetName(String itemDetName) {
		this.itemDetName = itemDetName;
	}

	public void setItemDetPicUrl(String itemDetPicUrl) {
		this.itemDetPicUrl = itemDetPicUrl;
	}

}
