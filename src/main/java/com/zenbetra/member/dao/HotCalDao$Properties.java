package com.zenbetra.member.dao;

import de.greenrobot.dao.Property;

/** Properties of entity HotCal.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class HotCalDao$Properties {

    /**
     * Each ordinal must match the column's position in createTable and readEntity. Only Id is the
     * primary key, stored as "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");

    public final static Property IsActive  = new Property(1, Integer.class, "isActive", false, "IS_ACTIVE");

    // 날짜
    public final static Property HDate = new Property(2, String.class, "hDate", false, "H_DATE");

    public final static Property HWeek = new Property(3, String.class, "hWeek", false, "H_WEEK");
    
    public final static Property HWeekVal = new Property(4, Integer.class, "hWeekVal", false, "H_WEEK_VAL");
        
}
