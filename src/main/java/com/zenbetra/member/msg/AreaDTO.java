/*
 * Getter-only holder for one area; abList holds AreaBusiness objects, the same type the dao
 * package defines, rather than a separate reply type.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import com.zenbetra.member.dao.AreaBusiness;
import java.util.List;

/**
 * One area of the area sync, with its business districts.
 */
public class AreaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String areaId;
	private String areaName;
	private String areaAll;
	private List<AreaBusiness> abList;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaAll() {
		return areaAll;
	}

	public List<AreaBusiness> getAbList() {
		return abList;
	}
}
