/*
 * Maps Sport objects to the SPORT table through greenDAO's AbstractDao, keyed by a Long on "_id".
 * The five columns share one order in Properties, createTable, bindValues and both readEntity
 * overloads, and the readers add each column's Property ordinal to the cursor offset. The three
 * counters pass through INTEGER columns as Integer, and createDate as epoch milliseconds. An
 * insert with a null id takes a SQLite row id, which updateKeyAfterInsert copies back.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SPORT".
*/
public class SportDao extends AbstractDao<Sport, Long> {

    public static final String TABLENAME = "SPORT";

    /**
     * Properties of entity Sport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TotalStep = new Property(1, Integer.class, "totalStep", false, "TOTAL_STEP");
        public final static Property Weight = new Property(2, Integer.class, "weight", false, "WEIGHT");
        public final static Property StepLength = new Property(3, Integer.class, "stepLength", false, "STEP_LENGTH");
        public final static Property CreateDate = new Property(4, java.util.Date.class, "createDate", false, "CREATE_DATE");
    };

    public SportDao(DaoConfig config) {
        super(config);
    }
    
    public SportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" the rowid alias. The other four INTEGER columns have no
        // NOT NULL, so any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOTAL_STEP\" INTEGER," + // 1: totalStep
                "\"WEIGHT\" INTEGER," + // 2: weight
                "\"STEP_LENGTH\" INTEGER," + // 3: stepLength
                "\"CREATE_DATE\" INTEGER);"); // 4: createDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Sport entity) {
        // Resetting all bindings first means a null field leaves its parameter NULL instead of a
        // value from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer totalStep = entity.getTotalStep();
        if (totalStep != null) {
            // Integer values are bound with bindLong, a widening conversion. Reading back with
            // getInt is exact because the stored value came from an Integer.
            stmt.bindLong(2, totalStep);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(3, weight);
        }
 
        Integer stepLength = entity.getStepLength();
        if (stepLength != null) {
            stmt.bindLong(4, stepLength);
        }
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // A Date one second after the epoch binds as 1000, the value getTime returns.
            stmt.bindLong(5, createDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Sport readEntity(Cursor cursor, int offset) {
        // Offsets run from offset+0 to offset+4 in Property order, so with offset 2 the createDate
        // comes from cursor column 6.
        Sport entity = new Sport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // totalStep
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // weight
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // stepLength
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // createDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sport entity, int offset) {
        // Refreshes the instance in place; a NULL column sets its field to null instead of keeping
        // the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotalStep(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStepLength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Sport entity, long rowId) {
        // Copies the generated row id into the entity, so an entity inserted with id null and
        // stored as row 12 ends up with id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Sport entity) {
        // A null entity gives a null key.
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
