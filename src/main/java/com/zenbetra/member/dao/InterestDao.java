/*
 * Maps Interest objects to the INTEREST table through greenDAO's AbstractDao, keyed by the text
 * INTEREST_DATA_ID. The three columns appear in the same order in Properties, createTable,
 * bindValues and both readEntity overloads, and each must stay aligned with the others. The key is
 * never derived from the SQLite row id, so callers supply it and updateKeyAfterInsert only reports
 * it back.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "INTEREST".
*/
public class InterestDao extends AbstractDao<Interest, String> {

    public static final String TABLENAME = "INTEREST";

    /**
     * Properties of entity Interest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property InterestDataId = new Property(0, String.class, "interestDataId", true, "INTEREST_DATA_ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    };

    public InterestDao(DaoConfig config) {
        super(config);
    }
    
    public InterestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the key means an entity with a null interestDataId cannot be inserted, since
        // its parameter 1 stays unbound and SQLite treats that as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEREST\" (" + //
                "\"INTEREST_DATA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: interestDataId
                "\"CODE\" TEXT," + // 1: code
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEREST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Interest entity) {
        // Resets every parameter to NULL, so a field skipped below for being null is not written
        // with a value left from an earlier binding.
        stmt.clearBindings();
 
        String interestDataId = entity.getInterestDataId();
        if (interestDataId != null) {
            stmt.bindString(1, interestDataId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. A cursor holding 4 columns of
        // another table first would pass offset 4, and the key comes from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Interest readEntity(Cursor cursor, int offset) {
        Interest entity = new Interest( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // interestDataId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Interest entity, int offset) {
        // Refreshes an existing instance in place, column by column, so every field is
        // overwritten, including with null.
        entity.setInterestDataId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Interest entity, long rowId) {
        // rowId is unused; the string key already held by the entity is the row's identity.
        return entity.getInterestDataId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Interest entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getInterestDataId();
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
