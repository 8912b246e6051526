/*
 * Gives plain SQLite access to the whitelist_tb table, whose rows hold an app name and a package
 * name. open must run before any insert, delete or query, since open is what assigns db; close
 * closes the helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class WhiteListDao {
    private SQLiteDatabase db;

    private WhiteListDbHelper helper;

    public WhiteListDao(Context context){
        helper = new WhiteListDbHelper(context);
    }

    public long insert(String appName, String packName){

        ContentValues cValue = new ContentValues();

        cValue.put("_appName", appName);

        cValue.put("_pkgName", packName);

        // Returns the new row id, or -1 if SQLite reports an error.
        return db.insert("whitelist_tb", null, cValue);

    }

    public boolean deleteAll() {
        int ret = db.delete("whitelist_tb", null, null);
        return (ret>0);

    }

    public boolean deleteByPackage(String packageName) {
        // Removes every row with that package, so duplicate rows all go; returns true if at least
        // one row was deleted.
        int ret = db.delete("whitelist_tb", "_pkgName=?", new String[]{String.valueOf(packageName)});
        return (ret>0);
    }

    public void close(){
        helper.close();
    }

    public Cursor queryAll() {
        return db.query("whitelist_tb", new String[]{"_rowId", "_appName", "_pkgName"}, null, null,null,null,null);
    }

    public WhiteListDao open() {
        db = helper.getWritableDatabase();
        return this;
    }
}
