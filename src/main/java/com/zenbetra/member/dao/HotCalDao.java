/*
 * Maps HotCal objects to rows of the HOT_CAL SQLite table for greenDAO. createTable and dropTable
 * manage the schema, and bindValues writes an entity's fields into a reused insert or update
 * statement. The readEntity methods and readKey turn cursor rows back into objects. Column
 * positions tie these together: the Properties ordinals, the CREATE TABLE column order, the bind
 * indices and the cursor offsets all follow the same order of id, isActive, hDate, hWeek,
 * hWeekVal.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOT_CAL".
*/
public class HotCalDao extends AbstractDao<HotCal, Long> {

    public static final String TABLENAME = "HOT_CAL";

    /** Properties of entity HotCal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

    /**
     * Ordinal 0 with the primary-key flag set marks _id as the key; a property's ordinal is its
     * cursor position counted from offset, and one less than its bind index.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");

    public final static Property IsActive  = new Property(1, Integer.class, "isActive", false, "IS_ACTIVE");

    // 날짜
    public final static Property HDate = new Property(2, String.class, "hDate", false, "H_DATE");

    public final static Property HWeek = new Property(3, String.class, "hWeek", false, "H_WEEK");
    
    public final static Property HWeekVal = new Property(4, Integer.class, "hWeekVal", false, "H_WEEK_VAL");
        
    }

    public HotCalDao(DaoConfig config) {
        super(config);
    }
    
    public HotCalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_CAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_ACTIVE\" INTEGER," + // 1: isActive
                "\"H_DATE\" TEXT," + // 2: hDate
                "\"H_WEEK\" TEXT," + // 3: hWeek
                "\"H_WEEK_VAL\" INTEGER);"); // 4: hWeekVal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_CAL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HotCal entity) {
        // Statements are reused across entities, so old bindings are cleared first; a null field
        // is then left unbound and stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null it stays unbound, and because _id is an INTEGER PRIMARY KEY SQLite
            // assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        Integer isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(2, isActive);
        }
 
        String hDate = entity.getHDate();
        if (hDate != null) {
            stmt.bindString(3, hDate);
        }
 
        String hWeek = entity.getHWeek();
        if (hWeek != null) {
            stmt.bindString(4, hWeek);
        }
 
        Integer hWeekVal = entity.getHWeekVal();
        if (hWeekVal != null) {
            stmt.bindLong(5, hWeekVal);
        }
    }

    @Override
    public Long getKey(HotCal entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * offset is where HotCal's columns start in the cursor, e.g. with offset 3 the hDate value is
     * read from column 5; the isNull checks keep NULL columns as null, since getInt would return
     * 0.
     */
    @Override
    public HotCal readEntity(Cursor cursor, int offset) {
        HotCal entity = new HotCal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // isActive
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hWeek
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // hWeekVal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HotCal entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsActive(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHWeek(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHWeekVal(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /**
     * Writes the row id SQLite chose back into the entity, so an object inserted with id null and
     * given row 7 afterwards has id 7 and can be updated or deleted by key.
     */
    @Override
    protected Long updateKeyAfterInsert(HotCal entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
