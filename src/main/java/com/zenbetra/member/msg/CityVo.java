/*
 * Getter-only pair of a city's id and name, both Strings, with no setters.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One city of the city list.
 */
public class CityVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
