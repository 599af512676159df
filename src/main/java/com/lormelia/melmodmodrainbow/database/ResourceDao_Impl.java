/*
 * Reads and writes cached resources in tbl_resource and their per-resource flags in
 * resource_properties. Inserts write each Resource into the thirteen columns of tbl_resource and
 * turn the image and file lists into JSON text. Reads join the two tables and rebuild
 * RawResourceDto rows, taking downloaded and unlocked from resource_properties. The paged query
 * and getResource share one row reader, convertRows, so both must select the same columns. Writes
 * and one-shot reads run through CoroutinesRoom.execute, while observeResourceProperties
 * re-queries whenever resource_properties changes.
 */
package com.lormelia.melmodmodrainbow.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lormelia.melmodmodrainbow.database.converter.ListConverter;
import com.lormelia.melmodmodrainbow.model.RawResourceDto;
import com.lormelia.melmodmodrainbow.model.Resource;
import com.lormelia.melmodmodrainbow.model.ResourceProperties;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for resources and their per-resource flags. Paging and observing read tbl_resource
 * together with resource_properties; the write methods run their statements through
 * CoroutinesRoom.execute.
 */
public final class ResourceDao_Impl implements ResourceDao {
    /**
     * The database handed in by AppDatabase_Impl. Every query, transaction and
     * invalidation-tracker call goes through it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for each insertResources call; insert(list) runs
     * its one compiled statement for every row.
     */
    public final EntityInsertionAdapter<Resource> resourceInsertAdapter;
    /**
     * Used by insertResourceProperties.
     */
    public final ResourcePropertiesInsertAdapter resourcePropertiesInsertAdapter;
    /**
     * setUnlocked and setDownloaded pass the DAO itself to their callables rather than using these
     * statement fields directly.
     */
    public final UnlockedUpdateStatement unlockedUpdateStatement;
    public final DownloadedUpdateStatement downloadedUpdateStatement;

    /**
     * One converter instance is shared by every row read. It turns the JSON text written in bind
     * back into lists.
     */
    public final ListConverter converter = new ListConverter();

    /**
     * Every adapter and statement is prepared here, so the DAO is ready for any method as soon as
     * it exists.
     */
    public ResourceDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.resourceInsertAdapter = new EntityInsertionAdapter<Resource>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row with an existing key is overwritten in full, so every
                // column is written again, including deletedAt.
                return "INSERT OR REPLACE INTO `tbl_resource` (`images`,`updatedAt`,`userId`,`rewarded`,`name`,`files`,`createdAt`,`id`,`category`,`version`,`desc`,`deletedAt`,`apkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices 1 to 13 follow the column list in the INSERT text, not the field order of
            // Resource. Adding or moving a column means renumbering every index after it.
            @Override
            public void bind(SupportSQLiteStatement statement, Resource entity) {
                // images and files have no null branch and are always written as Gson JSON text,
                // which is read back through converter.toList.
                List<String> list = entity.getImages();
                // Fails with a Kotlin null-check exception if the images list is null, before
                // anything more is bound.
                Intrinsics.checkNotNullParameter(list, "obj");
                String json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(obj)");
                // Example: a list holding a.png and b.png is stored as a JSON array text with both
                // names in quotes.
                statement.bindString(1, json);
                // Nullable text columns bind SQL NULL rather than an empty string, so a missing
                // updatedAt reads back as null.
                String value = entity.getUpdatedAt();
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                // The int is widened to long for bindLong. userId is NOT NULL in the schema, so it
                // has no null branch.
                int number = entity.getUserId();
                statement.bindLong(3, number);
                // Booleans are stored as 0 or 1.
                int rewardedFlag = entity.getRewarded() ? 1 : 0;
                statement.bindLong(4, rewardedFlag);
                value = entity.getName();
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }

                // files gets the same null check and JSON encoding as images and goes into column
                // 6.
                list = entity.getFiles();
                Intrinsics.checkNotNullParameter(list, "obj");
                json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(obj)");
                statement.bindString(6, json);
                value = entity.getCreatedAt();
                if (value == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value);
                }

                // id is the primary key, so it is the value that OR REPLACE matches on.
                number = entity.getId();
                statement.bindLong(8, number);
                value = entity.getCategory();
                if (value == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value);
                }

                String version = entity.getVersion();
                if (version == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, version);
                }

                value = entity.getDesc();
                if (value == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value);
                }

                // A non-null deletedAt written here hides the row from getRawResourcesPaged, which
                // returns only rows whose deletedAt IS NULL.
                value = entity.getDeletedAt();
                if (value == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value);
                }

                // getRawResourcesPaged compares apkId with appliesTo, so a resource is listed only
                // for its own value.
                number = entity.getApkId();
                statement.bindLong(13, number);
            }
        };
        // Like the Resource adapter above, these three are created once per DAO and kept for its
        // lifetime.
        this.resourcePropertiesInsertAdapter = new ResourcePropertiesInsertAdapter(__db);
        this.unlockedUpdateStatement = new UnlockedUpdateStatement(__db);
        this.downloadedUpdateStatement = new DownloadedUpdateStatement(__db);
    }

    @Override
    public PagingSource<Integer, RawResourceDto> getRawResourcesPaged(String category, int appliesTo) {
        // Only rows with a resource_properties match are returned, so a resource without a
        // properties row does not appear. Rows with a deletedAt value are skipped, and apkId is
        // compared with appliesTo. SQL equality never matches NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT R.*, P.downloaded, P.unlocked FROM tbl_resource AS R, resource_properties as P WHERE R.category=? AND R.id=P.resourceId AND R.deletedAt IS NULL AND apkId=?", 2);
        // A null category binds SQL NULL, and R.category=NULL matches nothing, so the page source
        // then yields no rows.
        if (category == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category);
        }

        // appliesTo fills the apkId placeholder; for example, 3 returns only resources stored with
        // apkId 3.
        _statement.bindLong(2, appliesTo);
        // The page source adds LIMIT and OFFSET for each page and invalidates itself when either
        // named table changes, so new inserts or flag updates trigger a reload.
        return new LimitOffsetPagingSource<RawResourceDto>(_statement, this.database, "tbl_resource", "resource_properties") {
            @Override
            public List<RawResourceDto> convertRows(Cursor cursor) {
                // Column indices are looked up once per page rather than once per row. A renamed
                // or missing column throws here.
                int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(cursor, "rewarded");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                // Only downloaded and unlocked are selected from P, so rewarded and category in
                // the result come from tbl_resource, not from resource_properties.
                int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
                int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
                // The initial capacity is the cursor's row count, which is at most one page.
                List<RawResourceDto> _result = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    String images;
                    if (cursor.isNull(_cursorIndexOfImages)) {
                        images = null;
                    } else {
                        images = cursor.getString(_cursorIndexOfImages);
                    }

                    // images was written as JSON in bind and is turned back into a list here.
                    List<String> imageList = ResourceDao_Impl.this.converter.toList(images);
                    String updatedAt;
                    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        updatedAt = null;
                    } else {
                        updatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
                    }

                    int userId = cursor.getInt(_cursorIndexOfUserId);
                    // Any nonzero value counts as true, not only 1.
                    boolean rewarded = cursor.getInt(_cursorIndexOfRewarded) != 0;
                    String name;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        name = null;
                    } else {
                        name = cursor.getString(_cursorIndexOfName);
                    }

                    String files;
                    if (cursor.isNull(_cursorIndexOfFiles)) {
                        files = null;
                    } else {
                        files = cursor.getString(_cursorIndexOfFiles);
                    }

                    // files goes through the same converter as images.
                    List<String> fileList = ResourceDao_Impl.this.converter.toList(files);
                    String createdAt;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        createdAt = null;
                    } else {
                        createdAt = cursor.getString(_cursorIndexOfCreatedAt);
                    }

                    // deletedAt and apkId are in R.* but are not carried into RawResourceDto.
                    int id = cursor.getInt(_cursorIndexOfId);
                    String category;
                    if (cursor.isNull(_cursorIndexOfCategory)) {
                        category = null;
                    } else {
                        category = cursor.getString(_cursorIndexOfCategory);
                    }

                    String version;
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        version = null;
                    } else {
                        version = cursor.getString(_cursorIndexOfVersion);
                    }

                    String desc;
                    if (cursor.isNull(_cursorIndexOfDesc)) {
                        desc = null;
                    } else {
                        desc = cursor.getString(_cursorIndexOfDesc);
                    }

                    // These two flags come from the joined properties row.
                    boolean downloaded = cursor.getInt(_cursorIndexOfDownloaded) != 0;
                    boolean unlocked = cursor.getInt(_cursorIndexOfUnlocked) != 0;
                    // The arguments follow the order of RawResourceDto's constructor.
                    RawResourceDto resourceDto = new RawResourceDto(imageList, updatedAt, userId, rewarded, name, fileList, createdAt, id, category, version, desc, downloaded, unlocked);
                    _result.add(resourceDto);
                }

                return _result;
            }
        };
    }


    @Override
    public LiveData<ResourceProperties> observeResourceProperties(int resourceId) {
        // The returned LiveData reruns this query each time it becomes active and whenever
        // resource_properties changes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM resource_properties WHERE resourceId=?", 1);
        _statement.bindLong(1, resourceId);
        // Only resource_properties is watched, so a write that touches tbl_resource alone does not
        // refresh this LiveData.
        String[] tableNames = new String[]{"resource_properties"};
        Callable _callable = new Callable() {
            @Override
            public ResourceProperties call() {
                Cursor cursor = DBUtil.query(ResourceDao_Impl.this.database, _statement, false, null);

                try {
                    int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(cursor, "rewarded");
                    int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
                    int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
                    ResourceProperties _result;
                    // resourceId is the table's primary key, so there is at most one row and
                    // moveToFirst is enough.
                    if (cursor.moveToFirst()) {
                        int id;
                        String category;
                        id = cursor.getInt(_cursorIndexOfResourceId);
                        category = cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory);
                        boolean rewarded = cursor.getInt(_cursorIndexOfRewarded) != 0;
                        boolean downloaded = cursor.getInt(_cursorIndexOfDownloaded) != 0;
                        boolean unlocked = cursor.getInt(_cursorIndexOfUnlocked) != 0;

                        ResourceProperties _tmpResourceProperties = new ResourceProperties(
                                id,
                                category,
                                rewarded,
                                downloaded,
                                unlocked
                        );
                        _result = _tmpResourceProperties;

                    } else {
                        // A missing properties row yields a null value, so observers must accept
                        // null, for example for an id whose properties have not been inserted yet.
                        _result = null;
                    }

                    return _result;
                } finally {
                    // The cursor is closed even if reading a column throws.
                    cursor.close();
                }
            }

            // The same statement is run again on every refresh of the LiveData, so it goes back to
            // Room's pool only when the callable itself is finalized.
            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // false means no transaction around the query. Room runs the callable on its own query
        // executor, not on the observer's thread.
        return this.database.getInvalidationTracker().createLiveData(tableNames, false, _callable);
    }

    @Override
    public Object insertResources(final List<Resource> resources, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // false tells Room not to wrap the callable, which opens its own transaction below.
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public Unit call() {
                // endTransaction() runs in the finally even when an insert throws, while
                // setTransactionSuccessful() is reached only after the whole list was written. The
                // list is handled as one unit, not row by row.
                ResourceDao_Impl.this.database.beginTransaction();

                try {
                    // Because the adapter's query uses OR REPLACE, inserting a list again
                    // refreshes the existing rows by id instead of failing.
                    ResourceDao_Impl.this.resourceInsertAdapter.insert(resources);
                    ResourceDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    ResourceDao_Impl.this.database.endTransaction();
                }

                // Unit is the suspend function's result; the caller resumes once the transaction
                // has ended.
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object insertResourceProperties(final List<ResourceProperties> property, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public Unit call() {
                // Same pattern as insertResources: setTransactionSuccessful() only after every row
                // succeeds, endTransaction() always.
                ResourceDao_Impl.this.database.beginTransaction();

                try {
                    // If any row throws, the transaction ends without success and no row of the
                    // list is kept.
                    ResourceDao_Impl.this.resourcePropertiesInsertAdapter.insert(property);
                    ResourceDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    ResourceDao_Impl.this.database.endTransaction();
                }

                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object setUnlocked(int resourceId, kotlin.coroutines.Continuation continuation) {
        // Each call builds a new callable holding this resourceId. The flag it writes is fixed to
        // true.
        return CoroutinesRoom.execute(this.database, false, new UnlockResourceCallable(this, resourceId), continuation);
    }

    /**
     * Works like setUnlocked, through its own callable that holds resourceId.
     */
    @Override
    public Object setDownloaded(int resourceId, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new DownloadResourceCallable(this, resourceId), continuation);
    }

    @Override
    public Object getResource(int id, kotlin.coroutines.Continuation<? super RawResourceDto> continuation) {
        // One row read with the paged query's row reader; null when the id has no properties row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT R.*, P.downloaded, P.unlocked FROM tbl_resource AS R, resource_properties AS P WHERE R.id=? AND R.id=P.resourceId", 1);
        // Unlike the paged query, this one filters only on id, so it still returns a row that has
        // deletedAt set or any apkId.
        _statement.bindLong(1, id);
        // Only convertRows is used from this page source, and it reads this method's cursor; the
        // page source's own query with a null category is never run. Both SELECTs yield R.* plus
        // downloaded and unlocked, which is what the reader needs.
        LimitOffsetPagingSource<RawResourceDto> reader = (LimitOffsetPagingSource<RawResourceDto>) getRawResourcesPaged(null, 0);
        return CoroutinesRoom.execute(this.database, false, () -> {
            Cursor cursor = DBUtil.query(database, _statement, false, null);
            try {
                List<RawResourceDto> rows = reader.convertRows(cursor);
                // At most one row can match, because id and resourceId are both primary keys. An
                // empty list means the id is missing from either table.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                // The statement is acquired on each call, so it goes back to the pool right after
                // this single run, even when reading throws.
                cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
