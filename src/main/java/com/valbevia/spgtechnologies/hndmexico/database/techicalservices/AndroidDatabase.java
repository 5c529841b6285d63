/*
 * Implements the Database interface over the SQLite database that DatabaseManager's helper opens,
 * fetching the writable database again on every call instead of keeping it in a field. Writes take
 * a ContentValues passed as Object. Update and delete match rows by the "_id" column. Select turns
 * each cursor row into a ContentValues whose values are all strings. An AndroidDatabase must be
 * constructed before any method runs, because the constructor calls DatabaseManager.init and
 * getDatabase depends on the instance that init creates.
 */
package com.valbevia.spgtechnologies.hndmexico.database.techicalservices;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Database backend over the app's SQLite file, spg_hnd_mexico.db. Rows go in and out as
 * ContentValues keyed by column name; "_id" is the row key.
 */
public class AndroidDatabase implements Database {

    private static final String ID = "_id";

    public AndroidDatabase(Context context) {
        DatabaseManager.init(context);
    }

    private SQLiteDatabase getDatabase() {
        return DatabaseManager.getInstance().getHelper().getWritableDatabase();
    }

    /**
     * A failing statement is logged and gives false.
     */
    @Override
    public boolean execute(String query) {
        try {
            getDatabase().execSQL(query);
            return true;
        } catch (SQLException e) {
            Log.e("AndroidDatabase", query, e);
            return false;
        }
    }

    @Override
    public int insert(String table, Object o) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that long
        // is narrowed to int here.
        return (int) getDatabase().insert(table, null, (ContentValues) o);
    }

    @Override
    public boolean update(String table, Object o) {
        ContentValues values = (ContentValues) o;
        // The values must carry "_id", since its string becomes the where argument; the result is
        // true only when at least one row with that id was changed.
        return getDatabase().update(table, values, ID + " = ?", new String[]{values.getAsString(ID)}) > 0;
    }

    @Override
    public boolean delete(String table, int id) {
        return getDatabase().delete(table, ID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }

    @Override
    public List<Object> select(String query) {
        List<Object> rows = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every column is read with getString, so numeric columns also land in the row as
                // String values.
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}
