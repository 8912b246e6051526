/*
 * Creates and versions the single-table whitelist_db database at schema version 1. An upgrade
 * drops the table and recreates it empty, so stored entries are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class WhiteListDbHelper extends SQLiteOpenHelper {

    public WhiteListDbHelper(Context context) {

        super(context, "whitelist_db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // _rowId autoincrements, and both name columns reject null, so an insert with a null name
        // fails.
        db.execSQL("CREATE TABLE whitelist_tb ( _rowId integer primary key autoincrement, "

                + "_appName text not null, _pkgName text not null);");

    }

    @Override

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS whitelist_tb");

        onCreate(db);

    }

}
