/*
 * Stores user modes in a SQLite file through one shared helper that initialize creates and
 * getInstance hands out. Each ModeModel is one mode_table row, with its three switches stored as 1
 * or 0. addMode, updateMode and deleteMode report through an optional ModeResultListener, while
 * queryModes and getModeCount return values directly and only print errors. onCreate also makes
 * event_time_table, which onUpgrade drops along with mode_table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;
import com.google.firebase.crash.FirebaseCrash;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class - Table interface with 2 tables "mode_table" and "event_time_table".
 */

public class ModeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Instance.
     */
    private static ModeDatabaseHelper instance;
    /**
     * Context.
     */
    private Context context;

    /**
     * SQLite Open Helper for mode database.
     *
     * @param context Context.
     */
    public ModeDatabaseHelper(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade, which deletes every
        // saved mode.
        super(context, "batterymaster.db", null, 1);
        // Kept so addMode can load its error text from string resources.
        this.context = context;
    }

    /**
     * Get instance of ModeDatabaseHelper.
     *
     * @return ModeDatabaseHelper.
     */
    public static ModeDatabaseHelper getInstance() {
        // Getting here before initialize is reported to Firebase Crash as a NullPointerException,
        // then recovered from with BatteryApplication.instance as the context.
        if (instance == null) {
            FirebaseCrash.report(new NullPointerException("Battery Database is null"));
            initialize(BatteryApplication.instance);
        }
        return instance;
    }

    /**
     * Initialize ModeDatabaseHelper instance.
     *
     * @param context Context.
     */
    public static void initialize(Context context) {
        // Only the first call builds the helper; later calls and their contexts are ignored.
        if (instance == null) {
            instance = new ModeDatabaseHelper(context);
        }
    }

    /**
     * Delete mode with given ID.
     *
     * @param modeID         Mode ID.
     * @param resultListener Result listener.
     */
    public void deleteMode(int modeID, ModeResultListener resultListener) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The ID is bound as an argument, not joined into the SQL. delete returns the number
            // of rows removed, so an ID with no row gives 0 and still ends in onSuccess.
            int deleted = db.delete("mode_table", "mode_id = ?",
                    new String[]{String.valueOf(modeID)});
            if (deleted == -1) {
                if (resultListener != null)
                    resultListener.onError(null, new SQLException("Can not delete mode " + modeID));
            } else {
                if (resultListener != null)
                    resultListener.onSuccess(null);
            }
        } catch (Exception e) {
            // Any exception, such as failing to open the database, becomes the same SQLException
            // for the listener; a null listener is skipped in every branch.
            if (resultListener != null)
                resultListener.onError(null, new SQLException("Can not delete mode " + modeID));
        }

    }

    /**
     * Add mode.
     *
     * @param mode           User mode.
     * @param resultListener Result listener.
     */
    public void addMode(ModeModel mode, ModeResultListener resultListener) {
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // mode_id is left out so SQLite assigns it from the AUTOINCREMENT key.
            values.put("title", mode.getTitle());
            values.put("detail", mode.getDetail());
            values.put("brightness", mode.getBrightness());
            values.put("time_out", mode.getTimeout());
            // SQLite has no boolean type, so each switch is written as 1 or 0; queryModes reads it
            // back by comparing with 1.
            values.put("vibrate", mode.isVibrate() ? 1 : 0);
            values.put("wifi", mode.isWifi() ? 1 : 0);
            values.put("sync", mode.isSync() ? 1 : 0);

            // insert returns the new row id, or -1 when the row could not be written; the id is
            // only compared here, not stored in mode.
            long id = db.insert("mode_table", null, values);
            if (id == -1) {
                if (resultListener != null)
                    resultListener.onError(mode, new SQLException(context.getResources().getString(R.string.add_mode_error)));
            } else {

                if (resultListener != null)

                    resultListener.onSuccess(mode);
            }
        } catch (Exception e) {
            if (resultListener != null)
                resultListener.onError(mode, new SQLException(context.getResources().getString(R.string.add_mode_error)));
        }
    }

    /**
     * Query mode list.
     *
     * @return Mode list.
     */
    public List<ModeModel> queryModes() {

        Cursor cursor = null;
        List<ModeModel> list = new ArrayList<ModeModel>();

        // Opening the database sits outside the try, so a failure to open reaches the caller
        // instead of giving an empty list.
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // Ascending mode_id follows insertion order; with no rows the list stays empty.
            cursor = db.rawQuery("SELECT * FROM mode_table ORDER BY mode_id ASC", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ModeModel mode = new ModeModel();
                    mode.setId(cursor.getInt(cursor.getColumnIndex("mode_id")));
                    mode.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    mode.setDetail(cursor.getString(cursor.getColumnIndex("detail")));
                    mode.setBrightness(cursor.getInt(cursor.getColumnIndex("brightness")));
                    mode.setTimeout(cursor.getInt(cursor.getColumnIndex("time_out")));

                    // Any stored value other than 1 reads as false.
                    mode.setVibrate((cursor.getInt(cursor.getColumnIndex("vibrate")) == 1));
                    mode.setWifi((cursor.getInt(cursor.getColumnIndex("wifi")) == 1));
                    mode.setSync((cursor.getInt(cursor.getColumnIndex("sync")) == 1));

                    mode.setIcon(R.drawable.ic_mode_user);
                    list.add(mode);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure mid-read keeps the modes already added, and finally still closes the
            // cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Update mode.
     *
     * @param mode           User mode.
     * @param resultListener Result listener.
     */
    public void updateMode(ModeModel mode, ModeResultListener resultListener) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("title", mode.getTitle());
            values.put("detail", mode.getDetail());
            values.put("brightness", mode.getBrightness());
            values.put("time_out", mode.getTimeout());
            values.put("vibrate", mode.isVibrate() ? 1 : 0);
            values.put("wifi", mode.isWifi() ? 1 : 0);
            values.put("sync", mode.isSync() ? 1 : 0);

            // Rows are matched by mode.getId(), so the mode needs the id that queryModes read from
            // its row. update returns the count of rows changed; 0 also passes the -1 check.
            long updated = db.update("mode_table", values, "mode_id = ?",
                    new String[]{String.valueOf(mode.getId())});

            // updating row
            if (updated != -1) {
                if (resultListener != null)
                    resultListener.onSuccess(mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the listener gets a null mode, whereas addMode hands the mode back.
            if (resultListener != null)
                resultListener.onError(null, new SQLException("Can not update mode " + mode.getId()));
        }
    }

    /**
     * Get mode count.
     *
     * @return Mode count.
     */
    public int getModeCount() {
        int modeCount = 0;
        // The count comes from the cursor's row count rather than SQL COUNT; any error leaves it
        // at 0.
        String countQuery = "SELECT  mode_id FROM mode_table";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);

            modeCount = cursor.getCount();
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return modeCount;
    }

    /**
     * Create database.
     *
     * @param db SQLite database.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing a deleted mode's id; IF NOT EXISTS lets
        // onUpgrade call this after its drops and makes a rerun harmless.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS mode_table("
                + "mode_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "title TEXT,"
                + "detail TEXT,"
                + "brightness INTEGER,"
                + "time_out INTEGER,"
                + "vibrate INTEGER,"
                + "wifi INTEGER,"
                + "sync INTEGER" + ")";

        db.execSQL(CREATE_TABLE);

        // The LONG type name gives bat_time numeric affinity in SQLite, so whole numbers are
        // stored as integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS event_time_table("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "bat_level INTEGER ,"
                + "bat_tep INTEGER,"
                + "bat_vol INTEGER,"
                + "bat_status TEXT,"
                + "bat_time LONG)");

    }

    /**
     * Drop old tables, create new ones.
     *
     * @param db         SQLite database.
     * @param oldVersion Old version of database.
     * @param newVersion New version of database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS mode_table");

        // Both tables go, so any version change loses all rows before onCreate rebuilds them
        // empty.
        db.execSQL("DROP TABLE IF EXISTS event_time_table");

        // create new tables
        onCreate(db);
    }

}
