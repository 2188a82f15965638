/*
 * Opens the local SQLite database history.db at version 1 and creates one history table with a
 * name, three integer position columns and an isMulti text column.
 */
package qgwl.java.custom;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class History extends SQLiteOpenHelper{
    public History(Context context){
        this(context,"history.db",null,1);
    }
    public History(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table  history (name  varchar(20),pos1 integer,pos2 integer,pos3 integer,isMulti varchar(20))");
    }

    /**
     * With no upgrade steps, raising the version leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
