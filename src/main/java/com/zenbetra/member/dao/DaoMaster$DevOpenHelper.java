package com.zenbetra.member.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Suited to development only: any upgrade discards all stored data.
 */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {

    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                + " by dropping all tables");
        // Every upgrade drops all tables, ignoring absent ones, then recreates them empty. No rows
        // are migrated.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
