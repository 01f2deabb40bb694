/*
 * Backs the app's content authority with one SQLite database. createOpenHelper builds the three
 * tables when the database is first created. registerTables maps each table's path under
 * RenvaLioContract.CONTENT_AUTHORITY. All table and column names come from RenvaLioContract, so
 * the schema follows the contract's constants.
 */
package com.renvalio.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.robotoworks.mechanoid.db.MechanoidContentProvider;

/**
 * Serves the RenvaLioContract tables from the app's own database.
 */
public class RenvaLioContentProvider extends MechanoidContentProvider {

    private static final String DATABASE_NAME = "renvalio.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database instead of
     * onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    @Override
    protected SQLiteOpenHelper createOpenHelper(Context context) {
        return new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the database file does not exist yet. Each table gets an
                // autoincrement _ID primary key, the column BaseColumns names.
                db.execSQL("CREATE TABLE " + RenvaLioContract.Orders.PATH + " ("
                        + RenvaLioContract.Orders._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + RenvaLioContract.Orders.ORDER_ID + " TEXT)");
                db.execSQL("CREATE TABLE " + RenvaLioContract.Restaurants.PATH + " ("
                        + RenvaLioContract.Restaurants._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + RenvaLioContract.Restaurants.JEID + " INTEGER, "
                        + RenvaLioContract.Restaurants.DELIVERY_ZIPCODE + " TEXT)");
                db.execSQL("CREATE TABLE " + RenvaLioContract.RecentSearch.PATH + " ("
                        + RenvaLioContract.RecentSearch._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + RenvaLioContract.RecentSearch.STREET + " TEXT, "
                        + RenvaLioContract.RecentSearch.STREET_NUMBER + " TEXT, "
                        + RenvaLioContract.RecentSearch.CITY + " TEXT, "
                        + RenvaLioContract.RecentSearch.POSTCODE + " TEXT, "
                        + RenvaLioContract.RecentSearch.ADMIN_AREA + " TEXT, "
                        + RenvaLioContract.RecentSearch.LATITUDE + " REAL, "
                        + RenvaLioContract.RecentSearch.LONGITUDE + " REAL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    protected void registerTables() {
        // Orders is registered with a null factory and has no record class. Restaurants and
        // RecentSearch pass their FACTORY so cursor rows become records.
        addTable(RenvaLioContract.CONTENT_AUTHORITY, RenvaLioContract.Orders.PATH, RenvaLioContract.Orders.PATH, null);
        addTable(RenvaLioContract.CONTENT_AUTHORITY, RenvaLioContract.Restaurants.PATH, RenvaLioContract.Restaurants.PATH, RestaurantsRecord.FACTORY);
        addTable(RenvaLioContract.CONTENT_AUTHORITY, RenvaLioContract.RecentSearch.PATH, RenvaLioContract.RecentSearch.PATH, RecentSearchRecord.FACTORY);
    }
}
