/*
 * Stores search keywords with their search ids in one SQLite table and reads them back without
 * duplicates. insert adds one row per bean, delete removes every row, and query returns the pairs
 * with a non-empty keyword, deduplicated through KeyWordBean equality. Each of the three opens its
 * own database handle from the helper and closes it before returning.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.CommonUntil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SQLKeyWord extends SQLiteOpenHelper {
    public static String SQLNAME = "keyword.db";
    public static String TABLENAME = "search_table";
    public static String SEARCH_KEYWORD = "keyword";
    public static String SEARCH_ID = "search_id";

    public SQLKeyWord(Context context) {
        // Database version 1; onCreate runs only when keyword.db does not exist yet, and onUpgrade
        // does nothing.
        super(context, SQLNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns the integer primary key _id; the keyword column rejects null, while the
        // search id column allows it.
        String sql = "create table " + TABLENAME + "(_id integer primary key, " +
                SEARCH_KEYWORD + " varchar(10) not null," +
                SEARCH_ID + " VARCHAR)";
        db.execSQL(sql);
    }
    public void insert(KeyWordBean bean) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SEARCH_KEYWORD, bean.getKeyword());
        values.put(SEARCH_ID, bean.getSearch_id());
        sqLiteDatabase.insert(TABLENAME, null, values);
        sqLiteDatabase.close();
    }

    public void delete() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLENAME, null, null);
        sqLiteDatabase.close();
    }

    public List<KeyWordBean> query() {
        List<KeyWordBean> list=new ArrayList<KeyWordBean>();
        List<KeyWordBean> list1=new ArrayList<KeyWordBean>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            KeyWordBean bean=new KeyWordBean();
            String keyword = cursor.getString(cursor.getColumnIndex(SEARCH_KEYWORD));
            String search_id = cursor.getString(cursor.getColumnIndex(SEARCH_ID));
            bean.setSearch_id(search_id);
            bean.setKeyword(keyword);
            // Rows whose keyword CommonUntil.isEmpty reports as empty never reach the result list.
            if (!CommonUntil.isEmpty(keyword)){
                list.add(bean);
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        // drop duplicate entries
        Set<KeyWordBean> set = new HashSet<>(list);
        list1.addAll(set);
        return list1;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
