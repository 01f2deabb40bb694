/*
 * Turns restaurants rows into records. FACTORY reads the row id and the jeid column from the
 * cursor's current row, and RenvaLioContentProvider registers it for the restaurants table.
 */
package com.renvalio.app.data;

import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordFactory;

/**
 * One row of RenvaLioContract.Restaurants.
 */
public class RestaurantsRecord extends ActiveRecord {

    public static final ActiveRecordFactory<RestaurantsRecord> FACTORY = cursor -> {
        RestaurantsRecord record = new RestaurantsRecord();
        record.setId(cursor.getLong(cursor.getColumnIndexOrThrow(RenvaLioContract.Restaurants._ID)));
        // jeid is read with getLong from the INTEGER column, and a missing column throws.
        record.setJeid(cursor.getLong(cursor.getColumnIndexOrThrow(RenvaLioContract.Restaurants.JEID)));
        return record;
    };

    private long jeid;

    public long getJeid() {
        return jeid;
    }

    public void setJeid(long jeid) {
        this.jeid = jeid;
    }
}
