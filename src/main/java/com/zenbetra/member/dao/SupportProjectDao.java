/*
 * Maps SupportProject objects to the SUPPORT_PROJECT table for greenDAO. Writing goes entity
 * getters, then bindValues, then a prepared statement. Reading goes cursor row, then readEntity,
 * then constructor or setters. After an insert, updateKeyAfterInsert copies the new rowid into the
 * entity so that getKey can return it. Every field is nullable both in the class and in the table.
 * The four columns keep the same order in the schema, the Properties, the binds and the reads.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SUPPORT_PROJECT".
*/
public class SupportProjectDao extends AbstractDao<SupportProject, Long> {

    public static final String TABLENAME = "SUPPORT_PROJECT";

    /**
     * Properties of entity SupportProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE order and the cursor offsets used in readEntity; only
         * Id is flagged as the primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectId = new Property(1, Integer.class, "projectId", false, "PROJECT_ID");
        public final static Property ProjectName = new Property(2, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property ProjectPrice = new Property(3, Float.class, "projectPrice", false, "PROJECT_PRICE");
    };

    public SupportProjectDao(DaoConfig config) {
        super(config);
    }
    
    public SupportProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three data columns carry no NOT NULL or UNIQUE constraint, so rows with a missing or
        // repeated project id are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SUPPORT_PROJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: projectId
                "\"PROJECT_NAME\" TEXT," + // 2: projectName
                "\"PROJECT_PRICE\" REAL);"); // 3: projectPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPPORT_PROJECT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SupportProject entity) {
        // Clearing is needed because the statement is reused; without it a null name would keep
        // the string bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer projectId = entity.getProjectId();
        if (projectId != null) {
            // Bind positions start at 1 while Property ordinals start at 0, so projectId, ordinal
            // 1, binds at position 2 and projectPrice, ordinal 3, at position 4.
            stmt.bindLong(2, projectId);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(3, projectName);
        }
 
        Float projectPrice = entity.getProjectPrice();
        if (projectPrice != null) {
            stmt.bindDouble(4, projectPrice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code can read rows
        // where these columns start after others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SupportProject readEntity(Cursor cursor, int offset) {
        SupportProject entity = new SupportProject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // projectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // projectName
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3) // projectPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SupportProject entity, int offset) {
        // Refreshes an existing instance in place; each field is overwritten, so a NULL column
        // clears a value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setProjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectPrice(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SupportProject entity, long rowId) {
        // Writing the rowid back is what lets getKey, and so later updates or deletes, identify a
        // project that was inserted with a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SupportProject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
