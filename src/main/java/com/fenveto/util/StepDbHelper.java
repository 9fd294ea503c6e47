/*
 * Opens my_step.db at schema version 1 and creates the tb_step table, which holds an
 * auto-increment id, a step total and a day in epoch milliseconds.
 */
package com.fenveto.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 计步器数据库操作
 */
@SuppressWarnings("all")
class StepDbHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "my_step.db";
    private final static int VERSION = 1;
    final StepDao owner;

    public StepDbHelper(StepDao owner, Context context) {
        // A null cursor factory selects the default cursors; the database file and table are
        // created on the first open.
        super(context, DB_NAME, null, VERSION);
        this.owner = owner;
    }

    private void createTable(SQLiteDatabase db){
        String sql = "CREATE TABLE tb_step (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "totalStep INTEGER, createDate INTEGER );";
        db.execSQL(sql);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version increase drops tb_step with all its stored counts and recreates it empty.
        String sql = "DROP TABLE IF EXISTS tb_step";
        db.execSQL(sql);
        onCreate(db);
    }
}
