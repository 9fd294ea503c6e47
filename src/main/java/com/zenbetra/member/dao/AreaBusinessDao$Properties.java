package com.zenbetra.member.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity AreaBusiness.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class AreaBusinessDao$Properties {
	
	/**
	 * Ordinals 0 to 2 must match the column order in createTable. AbId is the only primary key.
	 */
	public final static Property AbId = new Property(0, String.class, "abId", true, "AB_ID");
	
	public final static Property BaName = new Property(1, String.class, "baName", false, "BA_NAME");
	
	public final static Property AreaId = new Property(2, String.class, "areaId", false, "AREA_ID");
}
