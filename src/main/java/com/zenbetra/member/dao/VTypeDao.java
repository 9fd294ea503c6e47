/*
 * Maps VType objects to the V_TYPE table and serves Venue's lazy vTypeList lookup. The mapping
 * methods move three nullable columns between entities and cursor rows by fixed position.
 * _queryVenue_VTypeList builds one parameterised query on first use, caches it in a field, and on
 * each call hands out a per-thread copy bound to the requested venueId. The link to a venue is
 * only the text in VENUE_ID; no foreign key is declared, so rows may name venues that do not
 * exist.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "V_TYPE".
*/
public class VTypeDao extends AbstractDao<VType, Long> {

    public static final String TABLENAME = "V_TYPE";

    /**
     * Properties of entity VType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VtId = new Property(1, String.class, "vtId", false, "VT_ID");
        public final static Property VenueId = new Property(2, String.class, "venueId", false, "VENUE_ID");
    };

    /**
     * Built lazily under the DAO's lock and then reused for every venueId; it stays null until the
     * first relation lookup.
     */
    private Query<VType> venue_VTypeListQuery;

    public VTypeDao(DaoConfig config) {
        super(config);
    }
    
    public VTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VT_ID and VENUE_ID are unconstrained TEXT, so the same type can appear several times for
        // one venue.
        db.execSQL("CREATE TABLE " + constraint + "\"V_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VT_ID\" TEXT," + // 1: vtId
                "\"VENUE_ID\" TEXT);"); // 2: venueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V_TYPE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VType entity) {
        // Cleared so that a null vtId or venueId is bound as NULL rather than inheriting the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vtId = entity.getVtId();
        if (vtId != null) {
            stmt.bindString(2, vtId);
        }
 
        String venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindString(3, venueId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VType readEntity(Cursor cursor, int offset) {
        VType entity = new VType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vtId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // venueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVtId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVenueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VType entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VType entity) {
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
    
    /** Internal query to resolve the "vTypeList" to-many relationship of Venue. */
    public List<VType> _queryVenue_VTypeList(String venueId) {
        // The lock makes sure concurrent first calls build and store only one cached query; the
        // query itself runs outside the lock.
        synchronized (this) {
            if (venue_VTypeListQuery == null) {
                QueryBuilder<VType> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real venueId is set
                // on each call below.
                queryBuilder.where(Properties.VenueId.eq(null));
                venue_VTypeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting parameter 0 here
        // cannot change a query another thread is running.
        Query<VType> query = venue_VTypeListQuery.forCurrentThread();
        query.setParameter(0, venueId);
        return query.list();
    }

}
