/*
 * Maps VenueClass objects to rows of the VENUE_CLASS table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into a statement, and readKey
 * and readEntity turn a cursor row back into an object. All of them share column positions (id,
 * vcId, venueId at 0, 1, 2), so cursor reads use offset + n and binds use n + 1. After an insert
 * the generated row id is copied into the entity, and _queryVenue_VenueClassList lists the rows
 * for one VENUE_ID through a query built once and reused.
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
 * DAO for table "VENUE_CLASS".
*/
public class VenueClassDao extends AbstractDao<VenueClass, Long> {

    public static final String TABLENAME = "VENUE_CLASS";

    /**
     * Properties of entity VenueClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position and matches the cursor reads at offset + n and
         * the binds at n + 1, so reordering one means reordering all; only Id is marked as the
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VcId = new Property(1, String.class, "vcId", false, "VC_ID");
        public final static Property VenueId = new Property(2, String.class, "venueId", false, "VENUE_ID");
    };

    /**
     * Built on first use by _queryVenue_VenueClassList and reused after that; it is created while
     * holding this DAO's monitor.
     */
    private Query<VenueClass> venue_VenueClassListQuery;

    public VenueClassDao(DaoConfig config) {
        super(config);
    }
    
    public VenueClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement skips a table that already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so the row id
        // returned by an insert is the same value updateKeyAfterInsert stores as id.
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_CLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VC_ID\" TEXT," + // 1: vcId
                "\"VENUE_ID\" TEXT);"); // 2: venueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_CLASS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VenueClass entity) {
        // The statement may still hold values from an earlier binding; clearing first makes every
        // skipped null field go in as NULL rather than keep an old value.
        stmt.clearBindings();
 
        // A null id stays bound as NULL, so on insert SQLite assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vcId = entity.getVcId();
        if (vcId != null) {
            stmt.bindString(2, vcId);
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
    public VenueClass readEntity(Cursor cursor, int offset) {
        // offset is where this entity's three columns start, so the same code reads a plain row
        // (offset 0) or a joined row whose other columns come first; each NULL column becomes a
        // null field.
        VenueClass entity = new VenueClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vcId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // venueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VenueClass entity, int offset) {
        // Overwrites every field of an existing object from the row, setting a field to null where
        // its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVcId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVenueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VenueClass entity, long rowId) {
        // Because _id aliases the rowid, rowId is the key; e.g. inserting with a null id that
        // SQLite numbers 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VenueClass entity) {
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
    
    /** Internal query to resolve the "venueClassList" to-many relationship of Venue. */
    public List<VenueClass> _queryVenue_VenueClassList(String venueId) {
        // The lock lets only one thread build and store the shared query; later calls skip the
        // build.
        synchronized (this) {
            if (venue_VenueClassListQuery == null) {
                QueryBuilder<VenueClass> queryBuilder = queryBuilder();
                // null is a placeholder; the real venue id is set as parameter 0 on each call.
                queryBuilder.where(Properties.VenueId.eq(null));
                venue_VenueClassListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter here does
        // not change a query another thread is using; e.g. venueId "v1" lists the rows whose
        // VENUE_ID is "v1".
        Query<VenueClass> query = venue_VenueClassListQuery.forCurrentThread();
        query.setParameter(0, venueId);
        return query.list();
    }

}
