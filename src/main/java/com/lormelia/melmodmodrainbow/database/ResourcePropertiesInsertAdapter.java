/*
 * Maps one ResourceProperties object onto the five placeholders of an insert into
 * resource_properties, in the order the columns are listed, storing each boolean as 1 or 0.
 */
package com.lormelia.melmodmodrainbow.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lormelia.melmodmodrainbow.model.ResourceProperties;

public final class ResourcePropertiesInsertAdapter extends EntityInsertionAdapter<ResourceProperties> {
    @Override
    public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness or key constraint is skipped
        // silently rather than replacing the row already stored.
        return "INSERT OR IGNORE INTO `resource_properties` (`resourceId`,`category`,`rewarded`,`downloaded`,`unlocked`) VALUES (?,?,?,?,?)";
    }

    public ResourcePropertiesInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ResourceProperties entity) {
        int resourceId = entity.getResourceId();
        statement.bindLong(1, resourceId);
        String category = entity.getCategory();
        // A null category is bound explicitly as SQL NULL instead of being passed to bindString.
        if (category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, category);
        }

        // One int is reused for all three flags; rewarded true and downloaded false, for example,
        // bind 1 to slot 3 and 0 to slot 4.
        int flag = entity.getRewarded() ? 1 : 0;
        statement.bindLong(3, flag);
        flag = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(4, flag);
        flag = entity.getUnlocked() ? 1 : 0;
        statement.bindLong(5, flag);
    }
}
