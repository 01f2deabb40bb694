// Stand-in for the Mechanoid library's record base: one row of a table; the app reads its columns,
// never its _id, so setId keeps nothing.
package com.robotoworks.mechanoid.db;

public abstract class ActiveRecord {
    public void setId(long id) {}
}
