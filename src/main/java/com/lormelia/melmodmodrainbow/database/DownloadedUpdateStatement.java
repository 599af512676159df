/*
 * Supplies Room the SQL for a reusable statement that sets the downloaded column of the
 * resource_properties row matching a given resourceId.
 */
package com.lormelia.melmodmodrainbow.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadedUpdateStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE resource_properties SET downloaded=? WHERE resourceId=?";
    }

    public DownloadedUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
