// Stand-in for the Mechanoid library's content provider: serves each table added with addTable at
// content://authority/path (and path/id) from the SQLite database of createOpenHelper.
package com.robotoworks.mechanoid.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MechanoidContentProvider extends ContentProvider {
    private static final Map<String, ActiveRecordFactory<?>> FACTORIES = new ConcurrentHashMap<>();

    private final Map<String, String> tables = new HashMap<>();
    private SQLiteOpenHelper openHelper;

    protected abstract SQLiteOpenHelper createOpenHelper(Context context);

    /** Called from onCreate: serves table at content://authority/path, its rows made by factory. */
    protected abstract void registerTables();

    protected void addTable(String authority, String path, String table, ActiveRecordFactory<?> factory) {
        tables.put(authority + "/" + path, table);
        if (factory != null) {
            FACTORIES.put(authority + "/" + path, factory);
        }
    }

    static ActiveRecordFactory<?> getFactory(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.isEmpty() ? null : FACTORIES.get(uri.getAuthority() + "/" + segments.get(0));
    }

    @Override
    public boolean onCreate() {
        openHelper = createOpenHelper(getContext());
        registerTables();
        return true;
    }

    private String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.isEmpty() ? null : tables.get(uri.getAuthority() + "/" + segments.get(0));
        if (table == null) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    /** Adds "_id = ?" for a content://authority/path/id uri to the caller's selection. */
    private static String selection(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = BaseColumns._ID + " = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.query(table(uri), projection, selection(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = openHelper.getWritableDatabase().insertOrThrow(table(uri), null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rows = openHelper.getWritableDatabase().update(table(uri), values, selection(uri, selection), selectionArgs);
        notifyChange(uri);
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rows = openHelper.getWritableDatabase().delete(table(uri), selection(uri, selection), selectionArgs);
        notifyChange(uri);
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null for every uri, unlike the Mechanoid library's provider, which answers
        // with a content type for each uri it matches.
        return null;
    }
}
