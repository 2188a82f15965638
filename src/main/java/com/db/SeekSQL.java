/*
 * Keeps a list of name strings in a single SQLite table. insert appends one row, update renames
 * matching rows, delete clears the table, and query returns each non-empty name wrapped in a
 * one-entry map keyed by NAME.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.CommonUntil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeekSQL extends SQLiteOpenHelper {
    public static String SQLNAME = "seeksql.db";
    public static String TABLENAME = "seeksqlname";
    public static String NAME = "seekname";

    public SeekSQL(Context context) {
        super(context, SQLNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name column is declared not null, so inserting a null name makes
        // SQLiteDatabase.insert return -1 instead of adding a row.
        String sql = "create table " + TABLENAME + "(_id integer primary key, " +
                NAME + " varchar(10) not null)";
        db.execSQL(sql);
    }

    public void insert(String nameStr) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, nameStr);
        sqLiteDatabase.insert(TABLENAME, null, values);
        sqLiteDatabase.close();
    }

    public void delete() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLENAME, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Sets the name to nameStr on every row whose name equals oldName; when none match, nothing
     * changes and no error is raised.
     */
    public void update(String nameStr, String oldName) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, nameStr);
        sqLiteDatabase.update(TABLENAME, values, NAME + "=?", new String[]{oldName});
        sqLiteDatabase.close();
    }

    /**
     * Unlike SQLKeyWord.query, duplicate names are kept here, and no ORDER BY is passed, so the
     * order is whatever SQLite returns.
     */
    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<>();
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            if (!CommonUntil.isEmpty(name)){
                map.put(NAME, name);
                list.add(map);
            }
        }
        cursor.close();

        return list;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
