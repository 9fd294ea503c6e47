/*
 * Maps VenueClassify objects to the VENUE_CLASSIFY table through greenDAO, with the same flow as
 * the other generated DAOs: createTable and dropTable manage the schema, bindValues fills a
 * statement from an entity, and readKey and readEntity rebuild entities from cursor rows. The five
 * columns id, vcId, vcName, imgUrl and localUrl sit at positions 0 to 4 in every one of these
 * methods. The key is a SQLite rowid, copied back into the entity after each insert.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "VENUE_CLASSIFY".
*/
public class VenueClassifyDao extends AbstractDao<VenueClassify, Long> {

    public static final String TABLENAME = "VENUE_CLASSIFY";

    /**
     * Properties of entity VenueClassify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, shared with offset + n in the reads and n + 1
         * in the binds; Id alone is flagged as the primary key, in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VcId = new Property(1, String.class, "vcId", false, "VC_ID");
        public final static Property VcName = new Property(2, String.class, "vcName", false, "VC_NAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property LocalUrl = new Property(4, String.class, "localUrl", false, "LOCAL_URL");
    };

    public VenueClassifyDao(DaoConfig config) {
        super(config);
    }
    
    public VenueClassifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on a database that already has the table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid, which is why updateKeyAfterInsert can take the
        // insert's row id as the key; the other four columns are plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_CLASSIFY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VC_ID\" TEXT," + // 1: vcId
                "\"VC_NAME\" TEXT," + // 2: vcName
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"LOCAL_URL\" TEXT);"); // 4: localUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_CLASSIFY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VenueClassify entity) {
        // Clearing first makes any field skipped below bind as NULL instead of a value left over
        // from an earlier binding of the statement.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets SQLite assign the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vcId = entity.getVcId();
        if (vcId != null) {
            stmt.bindString(2, vcId);
        }
 
        String vcName = entity.getVcName();
        if (vcName != null) {
            stmt.bindString(3, vcName);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(5, localUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VenueClassify readEntity(Cursor cursor, int offset) {
        // Reads five columns starting at offset, so the entity can also be read from a joined row
        // whose other columns come first; NULL columns become null fields.
        VenueClassify entity = new VenueClassify( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vcId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vcName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // localUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VenueClassify entity, int offset) {
        // Refills an existing object in place from the same five positions, overwriting each field
        // even when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVcId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVcName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VenueClassify entity, long rowId) {
        // The rowid is the key, so it is stored into id and returned; e.g. a row id of 12 makes
        // getId() return 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VenueClassify entity) {
        // A null entity yields a null key rather than an exception.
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
