// Stand-in for the Mechanoid library's record base: one row of a table, by its _id.
package com.robotoworks.mechanoid.db;

public abstract class ActiveRecord {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
