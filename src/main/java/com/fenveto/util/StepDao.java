/*
 * Stores one running step count and its day in the tb_step table of StepDbHelper's database. Both
 * methods reduce the given Date to midnight of its day in the default time zone, then hold a
 * class-wide lock while they open, use and close the database. getTodayStep returns the stored
 * count only when the row's day matches, and inserts a zero row into an empty table. saveStep
 * overwrites the first row with the new count and day, or inserts it into an empty table.
 */
package com.fenveto.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计步器数据存取
 */
@SuppressWarnings("all")
public class StepDao {
    private StepDbHelper dbHelper;
    private Context context;
    /**
     * Static, so every StepDao instance in the process serializes its database work through this
     * one lock.
     */
    private final static byte[] lock = new byte[0];

    public StepDao(Context context){
        this.context = context.getApplicationContext();
        dbHelper = new StepDbHelper(this, this.context);
    }

    public int getTodayStep(Date date) {
        if (date == null) {
            return 0;
        }
        // Formatting and then parsing truncates to the day: a time of 14:30 becomes the epoch
        // millisecond of 00:00 that day in local time, which is the value createDate stores and
        // compares.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = df.format(date);
        long createDate = 0;
        try {
            createDate = df.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int result = 0;

        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All rows are queried unordered, and only the first row the cursor returns is used.
            Cursor rawCursor = db.query("tb_step", new String[]{"_id", "totalStep", "createDate"}, null, null, null, null, null);
            rawCursor.moveToFirst();
            if (rawCursor.getCount() > 0) {
                int resultIndex = rawCursor.getColumnIndex("totalStep");
                int dateIndex = rawCursor.getColumnIndex("createDate");
                long savedDate = rawCursor.getLong(dateIndex);
                // A row from an earlier day gives 0 and is left as it is; the next saveStep
                // overwrites it.
                if (savedDate == createDate) {
                    result = rawCursor.getInt(resultIndex);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put("totalStep", 0);
                values.put("createDate", createDate);
                // Seeds the empty table with a zero count for this day, so later saves update this
                // row.
                long id = db.insert("tb_step", null, values);
            }

            rawCursor.close();
            // The database is closed after every call and reopened by the next one.
            db.close();
        }
        return result;
    }

    public void saveStep(int totalStep, Date date) {
        if (date == null) {
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = df.format(date);
        long createDate = 0;
        try {
            createDate = df.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The read of the existing id and the insert or update commit together.
            db.beginTransaction();

            Cursor idCursor = db.query("tb_step", new String[]{"_id", "totalStep", "createDate"}, null, null, null, null, null);
            ContentValues values = new ContentValues();
            values.put("totalStep", totalStep);
            values.put("createDate", createDate);
            // Both methods insert only into an empty table while holding the shared lock, so rows
            // written here stay at one.
            if (idCursor.getCount() == 0) {
                db.insert("tb_step", null, values);
            } else {
                idCursor.moveToFirst();
                int idIndex = idCursor.getColumnIndex("_id");
                int id = idCursor.getInt(idIndex);
                db.update("tb_step", values, "_id=?", new String[]{id + ""});
            }
            idCursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }
}
