/*
 * Wraps the SQLite database "CURRENCIES". It keeps two tables: one with the selected currencies
 * (ISO code key, order and selection flag) and one with cached JSON rate responses stored with
 * their request time as text and in seconds. A single instance is obtained through getInstance.
 * open() must be called before any insert, query or delete, because db stays null until then, and
 * close() shuts the helper's connection. The helper creates both tables on first open and, when
 * upgrading from version 1, swaps the old stored-rates table for the JSON table.
 */
package com.mivivio.currencyconverter.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {

    static final String DATABASE_NAME = "CURRENCIES";
    /**
     * Raising this runs onUpgrade, which only handles an old version of 1.
     */
    static final int DATABASE_VERSION = 2;

    static final String DATABASE_TABLE_SELECTED_COINS = "SELECTED_COINS";
    public static final String SELECTED_COINS_KEY = "_id";
    public static final String SELECTED_COINS_ORDER = "selectedCoinOrder";
    public static final String SELECTED_COINS_IS_SELECTED = "isSelected";

    static final String DATABASE_TABLE_JSON_RESPONSE = "JSON_RESPONSE_RATES_TABLE";
    public static final String RATES_KEY = "ratesKey";
    public static final String RATES_TIME_OF_MY_REQUEST = "ratesTimeOfMyRequest";
    public static final String RATES_TIME_OF_MY_REQUEST_SECS = "ratesTimeOfMyRequestUTC";
    public static final String RATES_JSON_RESPONSE = "ratesJsonResponse";

    //DEPRECATED
    static final String DATABASE_TABLE_STORED_RATES = "STORED_RATES";

    public static DBAdapter sInstance = null;

    final Context con;

    DatabaseHelper DBHelper;
    SQLiteDatabase db;

    /**
     * Keeps the application context so the shared instance holds no Activity; after the first
     * call, the con argument is ignored.
     */
    public static DBAdapter getInstance(Context con) {
        if (sInstance == null)
            sInstance = new DBAdapter(con.getApplicationContext());
        return sInstance;
    }

    /**
     * Only builds the helper; the database file is not touched until open().
     */
    public DBAdapter(Context con) {
        this.con = con;
        DBHelper = new DatabaseHelper(con);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context con) {
            super(con, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Errors are printed and rethrown, so the creation is rolled back and tried again on the
         * next open.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(DATABASE_CREATE_SELECTED_COINS);
                db.execSQL(DATABASE_CREATE_TABLE_JSON_RESPONSE);
            } catch (SQLException e) {
                e.printStackTrace();
                throw e;
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // An upgrade starting from any version other than 1 changes nothing.
            if ((oldVersion == 1)) { // Upgrade to version #2
                db.execSQL(DROP_OLD_TABLE_RATES);
                db.execSQL(DATABASE_CREATE_TABLE_JSON_RESPONSE);
            }
        }
    }

    //OPERATIONS

    //SELECTED CURRENCIES DATABASE IMPLEMENTATION
    static final String DATABASE_CREATE_SELECTED_COINS =
            "create table " + DATABASE_TABLE_SELECTED_COINS + " (_id text primary key, "
                    + "selectedCoinOrder integer not null, " + "isSelected integer not null);";

    /**
     * The ISO code is the primary key, so inserting an existing code returns -1 from
     * SQLiteDatabase.insert instead of adding a row.
     */
    public long insertSelectedCoin(String sIsoCode, int isSelected, int iOrder) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(DBAdapter.SELECTED_COINS_KEY, sIsoCode);
        initialValues.put(DBAdapter.SELECTED_COINS_IS_SELECTED, isSelected);
        initialValues.put(DBAdapter.SELECTED_COINS_ORDER, iOrder);
        return db.insert(DATABASE_TABLE_SELECTED_COINS, null, initialValues);
    }

    /**
     * Returns rows whose isSelected equals the given value, sorted by selectedCoinOrder ascending
     * or descending.
     */
    public Cursor getSelectedCoins(int isSelected, boolean bAsc) {
        return db.query(DATABASE_TABLE_SELECTED_COINS, new String[]{SELECTED_COINS_KEY, SELECTED_COINS_IS_SELECTED, SELECTED_COINS_ORDER}, SELECTED_COINS_IS_SELECTED + "=" + isSelected, null,
                null, null, bAsc ? SELECTED_COINS_ORDER + " ASC" : SELECTED_COINS_ORDER + " DESC");
    }

    /**
     * Clears the table and returns true only if at least one row was removed, so an empty table
     * gives false.
     */
    public boolean deleteSelectedCoins() {
        return db.delete(DATABASE_TABLE_SELECTED_COINS, null, null) > 0;
    }

    //JSON RATES CACHED
    static final String DATABASE_CREATE_TABLE_JSON_RESPONSE =
            "create table " + DATABASE_TABLE_JSON_RESPONSE + " (ratesKey integer primary key autoincrement, "
                    + "ratesTimeOfMyRequest text not null, " + "ratesTimeOfMyRequestUTC integer not null, "
                    + "ratesJsonResponse text not null);";

    /**
     * ratesKey is left out so SQLite assigns it through autoincrement.
     */
    public long insertCurrencyExchangeRates(String sTimeOfMyRequest, String sJsonResponseInString, int iTimeOfMyRequestSeconds) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(DBAdapter.RATES_TIME_OF_MY_REQUEST, sTimeOfMyRequest);
        initialValues.put(DBAdapter.RATES_JSON_RESPONSE, sJsonResponseInString);
        initialValues.put(DBAdapter.RATES_TIME_OF_MY_REQUEST_SECS,iTimeOfMyRequestSeconds);
        return db.insert(DATABASE_TABLE_JSON_RESPONSE, null, initialValues);
    }

    /**
     * No selection or ordering is given, so every cached row comes back in no specified order.
     */
    public Cursor getCurrencyExchangeRateStored() {
        return db.query(DATABASE_TABLE_JSON_RESPONSE, new String[]{RATES_TIME_OF_MY_REQUEST, RATES_JSON_RESPONSE,RATES_TIME_OF_MY_REQUEST_SECS},
                null,
                null, null, null, null);
    }

    /**
     * Returns false when the cache was already empty.
     */
    public boolean deleteAllCurrencyRateExchangeData() {
        return db.delete(DATABASE_TABLE_JSON_RESPONSE, null, null) > 0;
    }

    //UPGRADE FROM VERSION #1
    static final String DROP_OLD_TABLE_RATES = "DROP TABLE " + DATABASE_TABLE_STORED_RATES;

    //GENERAL DATABASE ADAPTER FUNCTIONS

    public DBAdapter open() throws SQLException {
        // The first call creates or upgrades the database, which runs onCreate or onUpgrade of the
        // helper.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // db keeps its reference after this, so call open() again before any further use.
        DBHelper.close();
    }
}
