/*
 * Maps Area to the AREA table for greenDAO. The ordinals 0..2 in Properties, the columns in
 * createTable and the cursor offsets in readEntity line up with bind positions 1..3, since SQLite
 * binds from 1. The session passed to the second constructor is handed to each attached Area so
 * that its business list can load. Keys are the caller's text areaId, not SQLite row ids.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "AREA".
*/
public class AreaDao extends AbstractDao<Area, String> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; each ordinal is the cursor offset
         * that readEntity uses.
         */
        public final static Property AreaId = new Property(0, String.class, "areaId", true, "AREA_ID");
        public final static Property AreaName = new Property(1, String.class, "areaName", false, "AREA_NAME");
        public final static Property AreaAll = new Property(2, String.class, "areaAll", false, "AREA_ALL");
    };

    /**
     * Kept only to hand to entities in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    public AreaDao(DaoConfig config) {
        super(config);
    }
    
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave an existing table and its rows as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"AREA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: areaId
                "\"AREA_NAME\" TEXT," + // 1: areaName
                "\"AREA_ALL\" TEXT);"); // 2: areaAll
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Area entity) {
        // The statement is reused, so clearing matters: a null field skips its bind and must be
        // stored as NULL, not as the previous row's value.
        stmt.clearBindings();
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(1, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
 
        String areaAll = entity.getAreaAll();
        if (areaAll != null) {
            stmt.bindString(3, areaAll);
        }
    }

    @Override
    protected void attachEntity(Area entity) {
        super.attachEntity(entity);
        // AbstractDao calls this when it tracks an entity; the session set here is what
        // getAreaBusinessList needs.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the same reader work when these columns start later in a wider cursor; a
        // NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // areaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // areaAll
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Fills an existing Area in place, in the same column order as the constructing form
        // above.
        entity.setAreaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaAll(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Area entity, long rowId) {
        // The key is the text areaId, so the row id returned by the insert is ignored.
        return entity.getAreaId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Area entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAreaId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao run updates for this entity.
        return true;
    }
    
}
