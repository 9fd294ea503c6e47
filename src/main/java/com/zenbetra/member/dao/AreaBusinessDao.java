/*
 * Maps AreaBusiness entities to the AREA_BUSINESS SQLite table through greenDAO, with a String
 * primary key in AB_ID and a non-null AREA_ID that links each row to an Area. Writes go through
 * bindValues and reads through the readEntity overloads, which use the same column order as
 * Properties and createTable. The deep-load methods build one SELECT with a LEFT JOIN on AREA,
 * read the AreaBusiness columns first and the Area columns after them, and attach the Area. The
 * to-many lookup caches one built query and rebinds its parameter on each call. The deep-load
 * paths need the DaoSession passed to the two-argument constructor.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "AREA_BUSINESS".
*/
public class AreaBusinessDao extends AbstractDao<AreaBusiness, String> {

    public static final String TABLENAME = "AREA_BUSINESS";

    /**
     * Properties of entity AreaBusiness.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
	
	/**
	 * Ordinal 0 and the true flag mark AB_ID as the primary key; each ordinal is one less than the
	 * bind position in bindValues and equals the cursor offset used in readEntity.
	 */
	public final static Property AbId = new Property(0, String.class, "abId", true, "AB_ID");
	
	public final static Property BaName = new Property(1, String.class, "baName", false, "BA_NAME");
	
	public final static Property AreaId = new Property(2, String.class, "areaId", false, "AREA_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * read it, so those paths need that constructor.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call of _queryArea_AreaBusinessList and shared by all threads;
     * each call works on a thread-local copy from forCurrentThread.
     */
    private Query<AreaBusiness> area_AreaBusinessListQuery;
    /**
     * SQL prefix cached by getSelectDeep; it ends in a space so a WHERE clause can be appended
     * directly.
     */
    private String selectDeep;

    public AreaBusinessDao(DaoConfig config) {
        super(config);
    }
    
    public AreaBusinessDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "AREA_BUSINESS"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_BUSINESS\" (" + //
                "\"AB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: abId
                "\"BA_NAME\" TEXT," + // 1: baName
                "\"AREA_ID\" TEXT NOT NULL );"); // 2: areaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_BUSINESS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AreaBusiness entity) {
        // The statement is reused, and a null abId or baName skips its bind; clearing first leaves
        // that position NULL instead of holding the previous entity's value.
        stmt.clearBindings();
 
        String abId = entity.getAbId();
        if (abId != null) {
            stmt.bindString(1, abId);
        }
 
        String baName = entity.getBaName();
        if (baName != null) {
            stmt.bindString(2, baName);
        }
        // AREA_ID is bound without a null check, matching its NOT NULL column; a null areaId makes
        // bindString throw IllegalArgumentException.
        stmt.bindString(3, entity.getAreaId());
    }

    @Override
    protected void attachEntity(AreaBusiness entity) {
        super.attachEntity(entity);
        // Passes the stored session to each entity greenDAO attaches; with the one-argument
        // constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String getKey(AreaBusiness entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of Area. */
    public List<AreaBusiness> _queryArea_AreaBusinessList(String areaId) {
        // The lock guards only the one-time build, so two threads cannot both create the query;
        // afterwards the cached Query is read without locking.
        synchronized (this) {
            if (area_AreaBusinessListQuery == null) {
                QueryBuilder<AreaBusiness> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that setParameter(0, ...) fills per call, so one
                // built query serves every areaId.
                queryBuilder.where(Properties.AreaId.eq(null));
                area_AreaBusinessListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here does not disturb another thread using the same cached query.
        Query<AreaBusiness> query = area_AreaBusinessListQuery.forCurrentThread();
        query.setParameter(0, areaId);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The result reads SELECT T.<columns>,T0.<columns> FROM AREA_BUSINESS T LEFT JOIN AREA
            // T0 ON T."AREA_ID"=T0."AREA_ID", followed by a trailing space.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getAreaDao().getAllColumns());
            builder.append(" FROM AREA_BUSINESS T");
            // LEFT JOIN keeps AreaBusiness rows whose AREA_ID has no AREA row; their Area columns
            // come back null.
            builder.append(" LEFT JOIN AREA T0 ON T.\"AREA_ID\"=T0.\"AREA_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected AreaBusiness loadCurrentDeep(Cursor cursor, boolean lock) {
        AreaBusiness entity = loadCurrent(cursor, 0, lock);
        // The Area columns start right after the three AreaBusiness columns, so offset is 3 here,
        // matching the column order in getSelectDeep.
        int offset = getAllColumns().length;

        Area area = loadCurrentOther(daoSession.getAreaDao(), cursor, offset);
         // The Area is set only when one was read; otherwise the entity is returned without it.
         if(area != null) {
            entity.setArea(area);
        }

        return entity;    
    }

    public AreaBusiness loadDeep(Long key) {
        // Deep loading by key requires a single primary-key column; assertSinglePk throws
        // otherwise. The key's decimal string is then bound against AB_ID.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows returns null, and more than one row throws with the row count; the finally
            // block closes the cursor on every path.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock true makes this single load lock the identity scope itself, unlike the list
            // path, which locks once around its whole loop.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AreaBusiness objects. */
    public List<AreaBusiness> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<AreaBusiness> list = new ArrayList<AreaBusiness>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries, so
            // each loadCurrentDeep call passes lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether reading succeeds or throws, so callers must not use it afterwards.
     */
    protected List<AreaBusiness> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AreaBusiness> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the trailing space of the deep SELECT, so it must
        // start with a clause such as WHERE and name columns through the T and T0 aliases, e.g.
        // queryDeep("WHERE T.\"AREA_ID\"=?", id).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    @Override
    public AreaBusiness readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, while AREA_ID is read directly because the
        // table declares it NOT NULL; the offset lets the same code read the entity out of a
        // joined row.
        AreaBusiness entity = new AreaBusiness( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // abId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baName
            cursor.getString(offset + 2) // areaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AreaBusiness entity, int offset) {
        entity.setAbId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaId(cursor.getString(offset + 2));
     }
    
    @Override
    protected String updateKeyAfterInsert(AreaBusiness entity, long rowId) {
        // The key is the entity's own abId, so the SQLite rowId returned by the insert is ignored.
        return entity.getAbId();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
        
}
