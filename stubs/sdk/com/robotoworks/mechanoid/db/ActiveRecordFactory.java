// Stand-in for the Mechanoid library's record factory: makes a record from the cursor's current row.
package com.robotoworks.mechanoid.db;

import android.database.Cursor;

public interface ActiveRecordFactory<T extends ActiveRecord> {
    T create(Cursor cursor);
}
