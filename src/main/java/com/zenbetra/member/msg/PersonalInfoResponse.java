/*
 * Holds the user's profile as text fields plus a list of interests. Eight text fields and the
 * interest list have setters, so a profile can be edited in place. phoneNum, district,
 * myActivities, myGoods and myWallet are read-only and keep whatever deserialization or reflection
 * put there.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile.
 */
public class PersonalInfoResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nickName;
	private String personalNote;
	private String age;
	/**
	 * age, height and weight are text, so numeric checks or arithmetic need parsing, and an empty
	 * string or null makes that parsing throw.
	 */
	private String height;
	private String weight;
	private String city;
	private String headImgUrl;
	private String phoneNum;
	private String sex;
	private String district;
	private String myActivities;
	private String myGoods;
	private String myWallet;
	private List<TInterestResponse> tInterestResponse;

	public String getNickName() {
		return nickName;
	}

	public String getPersonalNote() {
		return personalNote;
	}

	public String getAge() {
		return age;
	}

	public String getHeight() {
		return height;
	}

	public String getWeight() {
		return weight;
	}

	public String getCity() {
		return city;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getSex() {
		return sex;
	}

	public String getDistrict() {
		return district;
	}

	public String getMyActivities() {
		return myActivities;
	}

	public String getMyGoods() {
		return myGoods;
	}

	public String getMyWallet() {
		return myWallet;
	}

	/**
	 * The doubled t comes from the field name tInterestResponse. This getter and its setter both
	 * pass the list as held, with no copy.
	 */
	public List<TInterestResponse> gettInterestResponse() {
		return tInterestResponse;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPersonalNote(String personalNote) {
		this.personalNote = personalNote;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void settInterestResponse(List<TInterestResponse> tInterestResponse) {
		this.tInterestResponse = tInterestResponse;
	}
}
