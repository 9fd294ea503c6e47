/*
 * Ties together the twenty greenDAO DAOs of schema version 1007. It creates or drops all their
 * tables, registers each DAO class so its configuration is in daoConfigMap, and opens DaoSessions
 * over one SQLiteDatabase. OpenHelper creates every table when the database is new. DevOpenHelper
 * handles a version change by dropping all tables and recreating them, so stored rows are lost on
 * upgrade. The usual order is to open a database through one of the helpers, wrap it in a
 * DaoMaster, and then call newSession to reach the DAOs.
 */
package com.zenbetra.member.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1007): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
	
	/**
	 * Passed both to AbstractDaoMaster and to SQLiteOpenHelper; raising it makes SQLiteOpenHelper
	 * call onUpgrade on databases created at a lower version.
	 */
	public static final int SCHEMA_VERSION = 1007;
	
	/**
	 * Creates underlying database table using DAOs.
	*/
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE; with ifNotExists false, a table that already
        // exists makes execSQL throw SQLException.
        SearchDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        SportDao.createTable(db, ifNotExists);
        VenueClassifyDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        VenueTypeDao.createTable(db, ifNotExists);
        AreaBusinessDao.createTable(db, ifNotExists);
        VenueAreaDao.createTable(db, ifNotExists);
        VTypeDao.createTable(db, ifNotExists);
        VenueClassDao.createTable(db, ifNotExists);
        VenueDao.createTable(db, ifNotExists);
        InterestDao.createTable(db, ifNotExists);
        HealthBankDao.createTable(db, ifNotExists);
        SupportProjectDao.createTable(db, ifNotExists);
        DataCodeDao.createTable(db, ifNotExists);
        CacheDataDao.createTable(db, ifNotExists);
        MsgDao.createTable(db, ifNotExists);
        StartInfoDao.createTable(db, ifNotExists);
        AvdDao.createTable(db, ifNotExists);
        HotCalDao.createTable(db, ifNotExists);
    }
	
	/**
	 * Drops underlying database table using DAOs.
	*/
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, missing tables are skipped instead of failing, so onUpgrade also
        // works on a partly created database.
        SearchDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        SportDao.dropTable(db, ifExists);
        VenueClassifyDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        VenueTypeDao.dropTable(db, ifExists);
        AreaBusinessDao.dropTable(db, ifExists);
        VenueAreaDao.dropTable(db, ifExists);
        VTypeDao.dropTable(db, ifExists);
        VenueClassDao.dropTable(db, ifExists);
        VenueDao.dropTable(db, ifExists);
        InterestDao.dropTable(db, ifExists);
        HealthBankDao.dropTable(db, ifExists);
        SupportProjectDao.dropTable(db, ifExists);
        DataCodeDao.dropTable(db, ifExists);
        CacheDataDao.dropTable(db, ifExists);
        MsgDao.dropTable(db, ifExists);
        StartInfoDao.dropTable(db, ifExists);
        AvdDao.dropTable(db, ifExists);
        HotCalDao.dropTable(db, ifExists);
    }

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		// Each registration builds a DaoConfig for that DAO in daoConfigMap, which both newSession
		// overloads hand to DaoSession.
		registerDaoClass(SearchDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(SportDao.class);
        registerDaoClass(VenueClassifyDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(VenueTypeDao.class);
        registerDaoClass(AreaBusinessDao.class);
        registerDaoClass(VenueAreaDao.class);
        registerDaoClass(VTypeDao.class);
        registerDaoClass(VenueClassDao.class);
        registerDaoClass(VenueDao.class);
        registerDaoClass(InterestDao.class);
        registerDaoClass(HealthBankDao.class);
        registerDaoClass(SupportProjectDao.class);
        registerDaoClass(DataCodeDao.class);
        registerDaoClass(CacheDataDao.class);
        registerDaoClass(MsgDao.class);
        registerDaoClass(StartInfoDao.class);
        registerDaoClass(AvdDao.class);
        registerDaoClass(HotCalDao.class);
    }
	
	@Override
	public DaoSession newSession() {
		// The Session identity scope keeps one entity instance per key for the session's lifetime,
		// so repeated loads of one row return the same object.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}
	
	@Override
	public DaoSession newSession(IdentityScopeType type) {
		// Lets the caller pick the identity scope, e.g. IdentityScopeType.None to get a fresh
		// object on each load.
		return new DaoSession(db, type, daoConfigMap);
	}
	

    /**
     * Leaves onUpgrade abstract, so every subclass must decide how to move between schema
     * versions.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // false is used because onCreate runs only for a new database, where none of the tables
        // exist yet.
        DaoMaster.createAllTables(db, false);
    }
    }

    public static class DevOpenHelper extends OpenHelper {

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                + " by dropping all tables");
        // Drops with IF EXISTS and then recreates through onCreate, so every row in every table is
        // lost.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
    }

}
