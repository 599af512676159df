package com.lormelia.melmodmodrainbow.database;

import androidx.room.b0;
import androidx.room.t;

public final class DownloadedUpdateStatement extends b0 {
    @Override
    public String b() {
        // The first parameter is the flag and the second is the resourceId. An id with no row
        // changes nothing.
        return "UPDATE resource_properties SET downloaded=? WHERE resourceId=?";
    }

    public DownloadedUpdateStatement(t database) {
        super(database);
    }
}
