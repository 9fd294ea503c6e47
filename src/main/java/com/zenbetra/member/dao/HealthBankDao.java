/*
 * Maps HealthBank objects to the HEALTH_BANK table through greenDAO's AbstractDao, using a Long
 * key on the "_id" column. bindValues and the readEntity overloads share one column order, the one
 * Properties and createTable declare; changing any of these alone misaligns values. Because "_id"
 * is an INTEGER PRIMARY KEY, an insert with a null id gets a row id from SQLite.
 * updateKeyAfterInsert then writes that id back into the entity so later updates and deletes find
 * the row.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_BANK".
*/
public class HealthBankDao extends AbstractDao<HealthBank, Long> {

    public static final String TABLENAME = "HEALTH_BANK";

    /**
     * Properties of entity HealthBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set. Ordinals are the cursor offsets that readKey and
         * readEntity add to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hbc_id = new Property(1, String.class, "hbc_id", false, "HBC_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
    };

    public HealthBankDao(DaoConfig config) {
        super(config);
    }
    
    public HealthBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without NOT NULL makes "_id" an alias of the SQLite rowid, so
        // leaving it unbound lets the database pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BANK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HBC_ID\" TEXT," + // 1: hbc_id
                "\"VALUE\" TEXT," + // 2: value
                "\"TYPE\" INTEGER);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BANK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthBank entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Only a non-null id is bound. A null id leaves parameter 1 as NULL after
            // clearBindings, which is what triggers rowid assignment on insert.
            stmt.bindLong(1, id);
        }
 
        String hbc_id = entity.getHbc_id();
        if (hbc_id != null) {
            stmt.bindString(2, hbc_id);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer widens to long for binding into the INTEGER column, and it is read back
            // with getInt.
            stmt.bindLong(4, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthBank readEntity(Cursor cursor, int offset) {
        // Cursor columns offset+0 through offset+3 map in order to id, hbc_id, value and type, and
        // each NULL becomes a Java null.
        HealthBank entity = new HealthBank( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hbc_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthBank entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHbc_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HealthBank entity, long rowId) {
        // Example: an entity inserted with id null that SQLite stores as row 7 gets id 7, and 7 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HealthBank entity) {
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
