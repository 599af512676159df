package com.lormelia.melmodmodrainbow.database;

import androidx.room.g;
import androidx.room.t;
import androidx.sqlite.db.f;

import com.lormelia.melmodmodrainbow.model.ResourceProperties;

/**
 * Writes one resource_properties row per ResourceProperties. Indices follow the column list in the
 * INSERT text.
 */
public final class ResourcePropertiesInsertAdapter extends g {
    @Override
    public String b() {
        // OR IGNORE leaves an existing row with the same key untouched. Re-inserting properties
        // therefore does not reset its downloaded or unlocked flags.
        return "INSERT OR IGNORE INTO `resource_properties` (`resourceId`,`category`,`rewarded`,`downloaded`,`unlocked`) VALUES (?,?,?,?,?)";
    }

    public ResourcePropertiesInsertAdapter(t database) {
        super(database);
    }

    @Override
    public void d(f statement, Object item) {
        ResourceProperties entity = (ResourceProperties) item;
        int resourceId = entity.getResourceId();
        statement.M(1, (long)resourceId);
        String category = entity.getCategory();
        if (category == null) {
            statement.j0(2);
        } else {
            statement.s(2, category);
        }

        // Each flag is bound as 0 or 1.
        byte flag = (byte)(entity.getRewarded() ? 1 : 0);
        statement.M(3, (long)flag);
        flag = (byte)(entity.getDownloaded() ? 1 : 0);
        statement.M(4, (long)flag);
        flag = (byte)(entity.getUnlocked() ? 1 : 0);
        statement.M(5, (long)flag);
    }
}
