// Stand-in for the Mechanoid library's query builder: a WHERE clause with bound arguments, run
// against a content uri through the content resolver.
package com.robotoworks.mechanoid.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import com.robotoworks.mechanoid.Mechanoid;
import java.util.ArrayList;
import java.util.List;

public class SQuery {
    private final StringBuilder selection = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    public static SQuery newQuery() {
        return new SQuery();
    }

    /** Adds "column op ?" with the value bound; several expressions are joined with AND. */
    public SQuery expr(String column, String op, String value) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append(column).append(' ').append(op.trim()).append(" ?");
        arguments.add(value);
        return this;
    }

    public SQuery expr(String column, String op, long value) {
        return expr(column, op, String.valueOf(value));
    }

    public SQuery expr(String column, String op, int value) {
        return expr(column, op, String.valueOf(value));
    }

    public SQuery expr(String column, String op, double value) {
        return expr(column, op, String.valueOf(value));
    }

    public SQuery expr(String column, String op, boolean value) {
        return expr(column, op, value ? "1" : "0");
    }

    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getArgsArray() {
        return arguments.isEmpty() ? null : arguments.toArray(new String[0]);
    }

    private static ContentResolver resolver() {
        return Mechanoid.getContentResolver();
    }

    public Cursor select(Uri uri, String[] projection) {
        return select(uri, projection, null);
    }

    public Cursor select(Uri uri, String[] projection, String sortOrder) {
        return resolver().query(uri, projection, getSelection(), getArgsArray(), sortOrder);
    }

    public <T extends ActiveRecord> List<T> select(Uri uri) {
        return select(uri, (String) null);
    }

    @SuppressWarnings("unchecked")
    public <T extends ActiveRecord> List<T> select(Uri uri, String sortOrder) {
        List<T> records = new ArrayList<>();
        // The query comes first: it makes the resolver start the provider that registers the factory.
        Cursor cursor = select(uri, null, sortOrder);
        ActiveRecordFactory<T> factory = (ActiveRecordFactory<T>) MechanoidContentProvider.getFactory(uri);
        if (factory == null) {
            cursor.close();
            throw new IllegalArgumentException("No record factory for " + uri);
        }
        try {
            while (cursor.moveToNext()) {
                records.add(factory.create(cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public <T extends ActiveRecord> T selectFirst(Uri uri) {
        return selectFirst(uri, null);
    }

    public <T extends ActiveRecord> T selectFirst(Uri uri, String sortOrder) {
        List<T> records = select(uri, sortOrder);
        return records.isEmpty() ? null : records.get(0);
    }

    public int count(Uri uri) {
        try (Cursor cursor = select(uri, new String[] {"_id"})) {
            return cursor.getCount();
        }
    }

    public boolean exists(Uri uri) {
        return count(uri) > 0;
    }

    public int delete(Uri uri) {
        return resolver().delete(uri, getSelection(), getArgsArray());
    }
}
