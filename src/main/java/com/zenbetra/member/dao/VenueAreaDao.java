/*
 * Maps VenueArea objects to the VENUE_AREA table and answers Venue.getVenueAreaList. The
 * AbstractDao overrides turn three nullable columns into entity fields and back by fixed position.
 * _queryVenue_VenueAreaList keeps one compiled WHERE VENUE_ID = ? query in a field and reuses it
 * for each venue, binding the venueId per call. Rows belong to a venue only through the matching
 * VENUE_ID text.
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
 * DAO for table "VENUE_AREA".
*/
public class VenueAreaDao extends AbstractDao<VenueArea, Long> {

    public static final String TABLENAME = "VENUE_AREA";

    /**
     * Properties of entity VenueArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the CREATE TABLE column order and the offsets read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VaId = new Property(1, String.class, "vaId", false, "VA_ID");
        public final static Property VenueId = new Property(2, String.class, "venueId", false, "VENUE_ID");
    };

    /**
     * Shared cache for the relation query; it is null until the first lookup and is then reused
     * for every venueId.
     */
    private Query<VenueArea> venue_VenueAreaListQuery;

    public VenueAreaDao(DaoConfig config) {
        super(config);
    }
    
    public VenueAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_AREA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VA_ID\" TEXT," + // 1: vaId
                "\"VENUE_ID\" TEXT);"); // 2: venueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_AREA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VenueArea entity) {
        // Clearing old bindings keeps a null vaId or venueId from carrying over the previous
        // entity's value into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vaId = entity.getVaId();
        if (vaId != null) {
            stmt.bindString(2, vaId);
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
    public VenueArea readEntity(Cursor cursor, int offset) {
        VenueArea entity = new VenueArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // venueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VenueArea entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVenueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VenueArea entity, long rowId) {
        // Copies the SQLite rowid into an entity inserted with a null id, so getKey returns it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VenueArea entity) {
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
    
    /** Internal query to resolve the "venueAreaList" to-many relationship of Venue. */
    public List<VenueArea> _queryVenue_VenueAreaList(String venueId) {
        // Holding the DAO's lock while checking and building means concurrent first lookups share
        // one cached query instead of each storing its own.
        synchronized (this) {
            if (venue_VenueAreaListQuery == null) {
                QueryBuilder<VenueArea> queryBuilder = queryBuilder();
                // The null only stands in for parameter 0 when the query is built; setParameter
                // fills in the real venueId on each call.
                queryBuilder.where(Properties.VenueId.eq(null));
                venue_VenueAreaListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own instance of the cached query, so binding venueId here does not
        // disturb the same query running on another thread.
        Query<VenueArea> query = venue_VenueAreaListQuery.forCurrentThread();
        query.setParameter(0, venueId);
        return query.list();
    }

}
