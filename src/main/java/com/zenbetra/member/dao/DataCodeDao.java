/*
 * Maps DataCode objects to rows of the DATA_CODE table through greenDAO's AbstractDao, keyed by
 * the text TABLE_CODE. createTable and dropTable issue the DDL. bindValues writes an entity into a
 * prepared statement, and the readEntity overloads rebuild one from a cursor row. Both rely on the
 * four-column order declared by Properties and the CREATE statement. The key is a caller-supplied
 * string rather than a row id, so updateKeyAfterInsert leaves the entity untouched.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DATA_CODE".
*/
public class DataCodeDao extends AbstractDao<DataCode, String> {

    public static final String TABLENAME = "DATA_CODE";

    /**
     * Properties of entity DataCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set marks TABLE_CODE as primary key. Each ordinal equals the
         * cursor offset used below, so reordering one column means reordering all.
         */
        public final static Property TableCode = new Property(0, String.class, "tableCode", true, "TABLE_CODE");
        public final static Property TableName = new Property(1, String.class, "tableName", false, "TABLE_NAME");
        public final static Property TableVersion = new Property(2, String.class, "tableVersion", false, "TABLE_VERSION");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
    };

    public DataCodeDao(DaoConfig config) {
        super(config);
    }
    
    public DataCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TABLE_CODE is NOT NULL, so an entity with a null tableCode leaves parameter 1 unbound,
        // which SQLite treats as NULL, and the insert fails.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_CODE\" (" + //
                "\"TABLE_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: tableCode
                "\"TABLE_NAME\" TEXT," + // 1: tableName
                "\"TABLE_VERSION\" TEXT," + // 2: tableVersion
                "\"UPDATE_TIME\" TEXT);"); // 3: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_CODE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DataCode entity) {
        // A null field below is skipped rather than bound. Without this reset, a reused statement
        // would keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();
 
        String tableCode = entity.getTableCode();
        if (tableCode != null) {
            // SQLite parameters are 1-based, so column ordinal 0 binds at index 1 and each later
            // column at its ordinal plus one.
            stmt.bindString(1, tableCode);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
 
        String tableVersion = entity.getTableVersion();
        if (tableVersion != null) {
            stmt.bindString(3, tableVersion);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor. If the cursor starts with
        // 5 other columns, the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataCode readEntity(Cursor cursor, int offset) {
        DataCode entity = new DataCode( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tableCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tableVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataCode entity, int offset) {
        // Refreshes an existing instance in place, setting a field back to null when its column is
        // NULL.
        entity.setTableCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTableVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DataCode entity, long rowId) {
        // The rowId is ignored because the key is the text column already held by the entity.
        return entity.getTableCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DataCode entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getTableCode();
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
