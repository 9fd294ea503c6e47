/*
 * Stores Venue objects in the VENUE table through greenDAO, keyed by the text venueId rather than
 * a generated number. Thirteen columns are shared by position across createTable, bindValues and
 * both readEntity methods, so offset + n in a cursor and n + 1 in a statement refer to the same
 * field. Wrapper-typed fields are bound only when set and read back as null from NULL columns,
 * while clatitude, clongitude and distance are primitive doubles kept in NOT NULL columns. When
 * built with a session, the DAO keeps it and passes it to every entity it attaches.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "VENUE".
*/
public class VenueDao extends AbstractDao<Venue, String> {

    public static final String TABLENAME = "VENUE";

    /**
     * Properties of entity Venue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only VenueId is marked as the key; its column is TEXT, which is why this DAO's key type
         * is String.
         */
        public final static Property VenueId = new Property(0, String.class, "venueId", true, "VENUE_ID");
        public final static Property VenueName = new Property(1, String.class, "venueName", false, "VENUE_NAME");
        public final static Property VenueAddress = new Property(2, String.class, "venueAddress", false, "VENUE_ADDRESS");
        public final static Property VenuePhone = new Property(3, String.class, "venuePhone", false, "VENUE_PHONE");
        public final static Property VenuePicUrl = new Property(4, String.class, "venuePicUrl", false, "VENUE_PIC_URL");
        public final static Property Pop = new Property(5, Integer.class, "pop", false, "POP");
        public final static Property Evaluate = new Property(6, Integer.class, "evaluate", false, "EVALUATE");
        public final static Property AveragePrice = new Property(7, String.class, "averagePrice", false, "AVERAGE_PRICE");
        public final static Property Latitude = new Property(8, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(9, Double.class, "longitude", false, "LONGITUDE");
        /**
         * double.class rather than Double.class: these three fields cannot be null, matching their
         * NOT NULL columns and the unguarded binds and reads below.
         */
        public final static Property Clatitude = new Property(10, double.class, "clatitude", false, "CLATITUDE");
        public final static Property Clongitude = new Property(11, double.class, "clongitude", false, "CLONGITUDE");
        public final static Property Distance = new Property(12, double.class, "distance", false, "DISTANCE");
    };

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity passes null
     * to each entity.
     */
    private DaoSession daoSession;

    public VenueDao(DaoConfig config) {
        super(config);
    }
    
    public VenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VENUE_ID is a TEXT primary key, so there is no rowid alias and the key must come from
        // the entity itself.
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE\" (" + //
                "\"VENUE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: venueId
                "\"VENUE_NAME\" TEXT," + // 1: venueName
                "\"VENUE_ADDRESS\" TEXT," + // 2: venueAddress
                "\"VENUE_PHONE\" TEXT," + // 3: venuePhone
                "\"VENUE_PIC_URL\" TEXT," + // 4: venuePicUrl
                "\"POP\" INTEGER," + // 5: pop
                "\"EVALUATE\" INTEGER," + // 6: evaluate
                "\"AVERAGE_PRICE\" TEXT," + // 7: averagePrice
                "\"LATITUDE\" REAL," + // 8: latitude
                "\"LONGITUDE\" REAL," + // 9: longitude
                "\"CLATITUDE\" REAL NOT NULL," + // 10: clatitude
                "\"CLONGITUDE\" REAL NOT NULL," + // 11: clongitude
                "\"DISTANCE\" REAL NOT NULL);"); // 12: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Venue entity) {
        // Clearing first makes every skipped null field bind as NULL rather than keep a value from
        // an earlier binding.
        stmt.clearBindings();
 
        // venueId must be set before an insert: leaving it null binds NULL, which the NOT NULL
        // primary key rejects.
        String venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindString(1, venueId);
        }
 
        String venueName = entity.getVenueName();
        if (venueName != null) {
            stmt.bindString(2, venueName);
        }
 
        String venueAddress = entity.getVenueAddress();
        if (venueAddress != null) {
            stmt.bindString(3, venueAddress);
        }
 
        String venuePhone = entity.getVenuePhone();
        if (venuePhone != null) {
            stmt.bindString(4, venuePhone);
        }
 
        String venuePicUrl = entity.getVenuePicUrl();
        if (venuePicUrl != null) {
            stmt.bindString(5, venuePicUrl);
        }
 
        // pop and evaluate are Integers kept in INTEGER columns, so they go through bindLong.
        Integer pop = entity.getPop();
        if (pop != null) {
            stmt.bindLong(6, pop);
        }
 
        Integer evaluate = entity.getEvaluate();
        if (evaluate != null) {
            stmt.bindLong(7, evaluate);
        }
 
        String averagePrice = entity.getAveragePrice();
        if (averagePrice != null) {
            stmt.bindString(8, averagePrice);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(9, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(10, longitude);
        }
 
        // The three primitive fields are bound unconditionally; an unset field is stored as 0.0,
        // never as NULL.
        stmt.bindDouble(11, entity.getClatitude());
 
        stmt.bindDouble(12, entity.getClongitude());
 
        stmt.bindDouble(13, entity.getDistance());
    }

    /**
     * Runs when the base DAO attaches an entity; the extra step gives the entity this DAO's
     * session.
     */
    @Override
    protected void attachEntity(Venue entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The text key sits at offset + 0; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Venue readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order from offset; positions 0 to 9 turn NULL into null,
        // while 10 to 12 come from NOT NULL columns and go straight into the primitive constructor
        // arguments.
        Venue entity = new Venue( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // venueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // venueName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // venueAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // venuePhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // venuePicUrl
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // pop
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // evaluate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // averagePrice
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // latitude
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // longitude
            cursor.getDouble(offset + 10), // clatitude
            cursor.getDouble(offset + 11), // clongitude
            cursor.getDouble(offset + 12) // distance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Venue entity, int offset) {
        // Refills an existing Venue in place from the same positions the constructor-based read
        // uses.
        entity.setVenueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVenueName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVenueAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVenuePhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVenuePicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPop(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEvaluate(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAveragePrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setLongitude(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setClatitude(cursor.getDouble(offset + 10));
        entity.setClongitude(cursor.getDouble(offset + 11));
        entity.setDistance(cursor.getDouble(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Venue entity, long rowId) {
        // rowId is ignored: with a TEXT key, the entity's own venueId already is the key, so
        // nothing is written back.
        return entity.getVenueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Venue entity) {
        // Returns venueId, or null for a null entity.
        if(entity != null) {
            return entity.getVenueId();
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
