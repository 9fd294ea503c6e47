/*
 * Maps VenueType entities to rows of the VENUE_TYPE SQLite table for greenDAO's AbstractDao, which
 * calls the hooks below. Each field has a Properties entry whose ordinal is its column position.
 * createTable lays the columns out in that order, bindValues fills statement parameters at ordinal
 * plus one, and both readEntity overloads read cursor columns at offset plus ordinal, so all three
 * must change together. A null id on insert lets SQLite pick the key, which updateKeyAfterInsert
 * then writes back into the entity.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class VenueTypeDao extends AbstractDao<VenueType, Long> {

    public static final String TABLENAME = "VENUE_TYPE";

    /**
     * Column metadata used for queries: the first argument is the column ordinal and the last is
     * the SQL column name. Only Id is flagged as the primary key, and it maps to "_id".
     */
    public static class Properties {
    	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VtId = new Property(1, String.class, "vtId", false, "VT_ID");
        public final static Property VtName = new Property(2, String.class, "vtName", false, "VT_NAME");
        public final static Property VtDel = new Property(3, String.class, "vtDel", false, "VT_DEL");
        public final static Property VtPicUrl = new Property(4, String.class, "vtPicUrl", false, "VT_PIC_URL");
        public final static Property VtPicLocalUrl = new Property(5, String.class, "vtPicLocalUrl", false, "VT_PIC_LOCAL_URL");
        public final static Property VtImgUrl = new Property(6, String.class, "vtImgUrl", false, "VT_IMG_URL");
        public final static Property VtImgLocalUrl = new Property(7, String.class, "vtImgLocalUrl", false, "VT_IMG_LOCAL_URL");
        public final static Property VtDelImgUrl = new Property(8, String.class, "vtDelImgUrl", false, "VT_DEL_IMG_URL");
    };

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted
        // without an id gets a generated one; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VT_ID\" TEXT," + // 1: vtId
                "\"VT_NAME\" TEXT," + // 2: vtName
                "\"VT_DEL\" TEXT," + // 3: vtDel
                "\"VT_PIC_URL\" TEXT," + // 4: vtPicUrl
                "\"VT_PIC_LOCAL_URL\" TEXT," + // 5: vtPicLocalUrl
                "\"VT_IMG_URL\" TEXT," + // 6: vtImgUrl
                "\"VT_IMG_LOCAL_URL\" TEXT," + // 7: vtImgLocalUrl
                "\"VT_DEL_IMG_URL\" TEXT);"); // 8: vtDelImgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_TYPE\"";
        db.execSQL(sql);
    }

    public VenueTypeDao(DaoConfig config) {
        super(config);
    }
    
    public VenueTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VenueType entity) {
        // The statement is reused across rows, so old bindings are cleared first; any parameter
        // left unbound after this is written as NULL.
        stmt.clearBindings();
        
        Long id = entity.getId();
        // Parameter indexes are one-based, so id (ordinal 0) binds at 1; a null id stays unbound
        // and SQLite assigns the rowid.
        if(id != null){
        	stmt.bindLong(1, id);
        }
        
        String vtId = entity.getVtId();
        // Each null string is skipped rather than bound, which stores NULL because of the
        // clearBindings call above.
        if (vtId != null) {
            stmt.bindString(2, vtId);
        }
 
        String vtName = entity.getVtName();
        if (vtName != null) {
            stmt.bindString(3, vtName);
        }
 
        String vtDel = entity.getVtDel();
        if (vtDel != null) {
            stmt.bindString(4, vtDel);
        }
 
        String vtPicUrl = entity.getVtPicUrl();
        if (vtPicUrl != null) {
            stmt.bindString(5, vtPicUrl);
        }
 
        String vtPicLocalUrl = entity.getVtPicLocalUrl();
        if (vtPicLocalUrl != null) {
            stmt.bindString(6, vtPicLocalUrl);
        }
 
        String vtImgUrl = entity.getVtImgUrl();
        if (vtImgUrl != null) {
            stmt.bindString(7, vtImgUrl);
        }
 
        String vtImgLocalUrl = entity.getVtImgLocalUrl();
        if (vtImgLocalUrl != null) {
            stmt.bindString(8, vtImgLocalUrl);
        }
 
        String vtDelImgUrl = entity.getVtDelImgUrl();
        if (vtDelImgUrl != null) {
            stmt.bindString(9, vtDelImgUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the cursor, so
        // with offset 4 the key comes from column 4 and vtId from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public VenueType readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each SQL NULL becomes a Java null rather
        // than 0 or an empty string.
        VenueType entity = new VenueType(
        	cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), 
        	cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), 
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vtName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vtDel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vtPicUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vtPicLocalUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vtImgUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vtImgLocalUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // vtDelImgUrl              
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VenueType entity, int offset) {
    	// Uses the same column mapping as the constructor-based overload, but overwrites every
    	// field of an existing instance, clearing a field to null when its column is NULL.
    	entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVtId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVtName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVtDel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVtPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVtPicLocalUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVtImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVtImgLocalUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVtDelImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VenueType entity, long rowId) {
        // Runs after an insert: stores the SQLite rowid as the entity's id and returns it as the
        // key, so an entity inserted with a null id ends up holding its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VenueType entity) {
        // A null entity yields a null key instead of throwing; an entity whose id was never set
        // also yields null.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		// Returning true tells AbstractDao that rows of this type may be updated in place.
		return true;
	}

}
