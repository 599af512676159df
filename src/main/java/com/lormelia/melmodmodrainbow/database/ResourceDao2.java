package com.lormelia.melmodmodrainbow.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.g;
import androidx.room.j;
import androidx.room.k;
import androidx.room.t;
import androidx.room.x;
import androidx.room.z;
import androidx.sqlite.db.f;

import com.lormelia.melmodmodrainbow.database.converter.ListConverter;
import com.lormelia.melmodmodrainbow.model.RawResourceDto;
import com.lormelia.melmodmodrainbow.model.Resource;
import com.lormelia.melmodmodrainbow.model.ResourceProperties;
import com.bumptech.glide.load.resource.transcode.b;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.g0;

/**
 * Data access for resources and their per-resource flags. Paging and observing read tbl_resource
 * together with resource_properties; the write methods run their statements through g0.i.
 */
public final class ResourceDao2 implements ResourceDao {
    public final t database;
    public final g resourceInsertAdapter;
    public final ResourcePropertiesInsertAdapter resourcePropertiesInsertAdapter;
    public final UnlockedUpdateStatement unlockedUpdateStatement;
    public final DownloadedUpdateStatement downloadedUpdateStatement;

    public final ListConverter converter = new ListConverter();

    public ResourceDao2(final t __db) {
        this.database = __db;
        this.resourceInsertAdapter = new g(__db) {
            @Override
            public String b() {
                // OR REPLACE means a row with an existing key is overwritten in full, so every
                // column is written again, including deletedAt.
                return "INSERT OR REPLACE INTO `tbl_resource` (`images`,`updatedAt`,`userId`,`rewarded`,`name`,`files`,`createdAt`,`id`,`category`,`version`,`desc`,`deletedAt`,`apkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices 1 to 13 follow the column list in the INSERT text, not the field order of
            // Resource. Adding or moving a column means renumbering every index after it.
            @Override
            public void d(f statement, Object item) {
                Resource entity = (Resource) item;
                // images and files have no null branch and are always written as Gson JSON text,
                // which is read back through converter.toList.
                List<String> list = entity.getImages();
                Intrinsics.checkNotNullParameter(list, "obj");
                String json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(obj)");
                statement.s(1, json);
                String value = entity.getUpdatedAt();
                if (value == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, value);
                }

                int number = entity.getUserId();
                statement.M(3, (long)number);
                // Booleans are stored as 0 or 1.
                byte rewardedFlag = (byte)(entity.getRewarded() ? 1 : 0);
                statement.M(4, (long)rewardedFlag);
                value = entity.getName();
                if (value == null) {
                    statement.j0(5);
                } else {
                    statement.s(5, value);
                }

                list = entity.getFiles();
                Intrinsics.checkNotNullParameter(list, "obj");
                json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(obj)");
                statement.s(6, json);
                value = entity.getCreatedAt();
                if (value == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, value);
                }

                number = entity.getId();
                statement.M(8, (long)number);
                value = entity.getCategory();
                if (value == null) {
                    statement.j0(9);
                } else {
                    statement.s(9, value);
                }

                String version = entity.getVersion();
                if (version == null) {
                    statement.j0(10);
                } else {
                    statement.s(10, version);
                }

                value = entity.getDesc();
                if (value == null) {
                    statement.j0(11);
                } else {
                    statement.s(11, value);
                }

                value = entity.getDeletedAt();
                if (value == null) {
                    statement.j0(12);
                } else {
                    statement.s(12, value);
                }

                number = entity.getApkId();
                statement.M(13, (long)number);
            }
        };
        this.resourcePropertiesInsertAdapter = new ResourcePropertiesInsertAdapter(__db);
        this.unlockedUpdateStatement = new UnlockedUpdateStatement(__db);
        this.downloadedUpdateStatement = new DownloadedUpdateStatement(__db);
    }

    @Override
    public PagingSource<Integer, RawResourceDto> getRawResourcesPaged(String category, int appliesTo) {
        // Only rows with a resource_properties match are returned, so a resource without a
        // properties row does not appear. Rows with a deletedAt value are skipped, and apkId is
        // compared with appliesTo. SQL equality never matches NULL.
        x _statement = x.k.a("SELECT DISTINCT R.*, P.downloaded, P.unlocked FROM tbl_resource AS R, resource_properties as P WHERE R.category=? AND R.id=P.resourceId AND R.deletedAt IS NULL AND apkId=?", 2);
        if (category == null) {
            _statement.j0(1);
        } else {
            _statement.s(1, category);
        }

        _statement.M(2, (long)appliesTo);
        return new androidx.room.paging.d<RawResourceDto>(_statement, this.database, "tbl_resource", "resource_properties") {
            @Override
            public List<RawResourceDto> e(Cursor cursor) {
                int _cursorIndexOfRewarded = b.x(cursor, "images");
                int _cursorIndexOfDesc = b.x(cursor, "updatedAt");
                int _cursorIndexOfExpiration = b.x(cursor, "userId");
                int _cursorIndexOfRemoveAds = b.x(cursor, "rewarded");
                int _cursorIndexOfEntityId = b.x(cursor, "name");
                int _cursorIndexOfCreatedAt = b.x(cursor, "files");
                int _cursorIndexOfVersion = b.x(cursor, "createdAt");
                int _cursorIndexOfImages = b.x(cursor, "id");
                int _cursorIndexOfAuthor = b.x(cursor, "category");
                int _cursorIndexOfFiles = b.x(cursor, "version");
                int _cursorIndexOfDesc_1 = b.x(cursor, "desc");
                int _cursorIndexOfRewarded_1 = b.x(cursor, "downloaded");
                int _cursorIndexOfUserId = b.x(cursor, "unlocked");
                List _result = (List)(new ArrayList(cursor.getCount()));

                while(cursor.moveToNext()) {
                    String images;
                    if (cursor.isNull(_cursorIndexOfRewarded)) {
                        images = null;
                    } else {
                        images = cursor.getString(_cursorIndexOfRewarded);
                    }

                    List isCorrect = ResourceDao2.this.converter.toList(images);
                    String endAt;
                    if (cursor.isNull(_cursorIndexOfDesc)) {
                        endAt = null;
                    } else {
                        endAt = cursor.getString(_cursorIndexOfDesc);
                    }

                    int apkId = cursor.getInt(_cursorIndexOfExpiration);
                    // Any nonzero value counts as true, not only 1.
                    boolean rewarded = cursor.getInt(_cursorIndexOfRemoveAds) != 0;
                    String name;
                    if (cursor.isNull(_cursorIndexOfEntityId)) {
                        name = null;
                    } else {
                        name = cursor.getString(_cursorIndexOfEntityId);
                    }

                    String files;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        files = null;
                    } else {
                        files = cursor.getString(_cursorIndexOfCreatedAt);
                    }

                    List fileList = ResourceDao2.this.converter.toList(files);
                    String version;
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        version = null;
                    } else {
                        version = cursor.getString(_cursorIndexOfVersion);
                    }

                    int createdAt = cursor.getInt(_cursorIndexOfImages);
                    String icon;
                    if (cursor.isNull(_cursorIndexOfAuthor)) {
                        icon = null;
                    } else {
                        icon = cursor.getString(_cursorIndexOfAuthor);
                    }

                    String updatedAt;
                    if (cursor.isNull(_cursorIndexOfFiles)) {
                        updatedAt = null;
                    } else {
                        updatedAt = cursor.getString(_cursorIndexOfFiles);
                    }

                    String downloaded;
                    if (cursor.isNull(_cursorIndexOfDesc_1)) {
                        downloaded = null;
                    } else {
                        downloaded = cursor.getString(_cursorIndexOfDesc_1);
                    }

                    boolean isDownloaded = cursor.getInt(_cursorIndexOfRewarded_1) != 0;
                    boolean isUnlocked = cursor.getInt(_cursorIndexOfUserId) != 0;
                    // The argument order is images, updatedAt, userId, rewarded, name, files,
                    // createdAt, id, category, version, desc, downloaded, unlocked. It depends on
                    // the positions in RawResourceDto's constructor, not on the local variable
                    // names.
                    RawResourceDto resourceDto = new RawResourceDto(isCorrect, endAt, apkId, rewarded, name, fileList, version, createdAt, icon, updatedAt, downloaded, isDownloaded, isUnlocked);
                    _result.add(resourceDto);
                }

                return _result;
            }
        };
    }


    @Override
    public LiveData<ResourceProperties> observeResourceProperties(int resourceId) {
        x _statement = x.k.a("SELECT * FROM resource_properties WHERE resourceId=?", 1);
        _statement.M(1, (long)resourceId);
        k tracker = this.database.e;
        String[] tableNames = new String[]{"resource_properties"};
        Callable _callable = new Callable() {
            @Override
            public ResourceProperties call() {
                Cursor cursor = androidx.room.util.a.b(ResourceDao2.this.database, _statement);

                try {
                    int _cursorIndexOfRewarded = b.x(cursor, "resourceId");
                    int _cursorIndexOfDesc = b.x(cursor, "category");
                    int _cursorIndexOfExpiration = b.x(cursor, "rewarded");
                    int _cursorIndexOfRemoveAds = b.x(cursor, "downloaded");
                    int _cursorIndexOfEntityId = b.x(cursor, "unlocked");
                    ResourceProperties _result;
                    // The variable downloaded holds category and downloaded2 holds the downloaded
                    // flag, matching the constructor order resourceId, category, rewarded,
                    // downloaded, unlocked.
                    if (cursor.moveToFirst()) {
                        int id;
                        String downloaded;
                        id = cursor.getInt(_cursorIndexOfRewarded);
                        downloaded = cursor.isNull(_cursorIndexOfDesc) ? null : cursor.getString(_cursorIndexOfDesc);// String category
                        boolean rewarded = cursor.getInt(_cursorIndexOfExpiration) != 0;
                        boolean downloaded2 = cursor.getInt(_cursorIndexOfRemoveAds) != 0;
                        boolean unlocked = cursor.getInt(_cursorIndexOfEntityId) != 0;

                        ResourceProperties _tmpResourceProperties = new ResourceProperties(
                                id,
                                downloaded,
                                rewarded,
                                downloaded2,
                                unlocked
                        );
                        _result = _tmpResourceProperties;

                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    // The cursor is closed even if reading a column throws.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.h();
            }
        };
        tracker.getClass();
        j container = tracker.j_3;
        String[] resolvedTableNames = tracker.d(tableNames);
        String[] tables = resolvedTableNames;
        int count = resolvedTableNames.length;

        // every observed table must be known to the invalidation tracker
        for(int index = 0; index < count; ++index) {
            String it = tables[index];
            Map knownTables = tracker.d_3;
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps the lowercase form the same on every device locale, so a name such
            // as "RESOURCE_PROPERTIES" always matches its lowercase key. An unknown name throws
            // here, before anything is observed.
            String lowerCaseName = it.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCaseName, "this as java.lang.String).toLowerCase(locale)");
            if (!knownTables.containsKey(lowerCaseName)) {
                String message = "There is no table with name ";
                throw new IllegalArgumentException(((new StringBuilder(message)).append(it)).toString());
            }
        }

        Objects.requireNonNull(container);
        return new z<>((t) container.d, container, _callable, resolvedTableNames);
    }

    @Override
    public Object insertResources(final List<Resource> resources, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return g0.i(this.database, new Callable() {
            @Override
            public Unit call() {
                // o() runs in the finally even when an insert throws, while s() is reached only
                // after the whole list was written. The list is handled as one unit, not row by
                // row.
                ResourceDao2.this.database.c();

                try {
                    ResourceDao2.this.resourceInsertAdapter.e(resources);
                    ResourceDao2.this.database.s();
                } finally {
                    ResourceDao2.this.database.o();
                }

                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object insertResourceProperties(final List<ResourceProperties> property, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return g0.i(this.database, new Callable() {
            @Override
            public Unit call() {
                // Same pattern as insertResources: s() only after every row succeeds, o() always.
                ResourceDao2.this.database.c();

                try {
                    ResourceDao2.this.resourcePropertiesInsertAdapter.e(property);
                    ResourceDao2.this.database.s();
                } finally {
                    ResourceDao2.this.database.o();
                }

                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object setUnlocked(int resourceId, kotlin.coroutines.Continuation continuation) {
        // Each call builds a new callable holding this resourceId. The flag it writes is fixed to
        // true.
        return g0.i(this.database, new UnlockResourceCallable(this, resourceId), continuation);
    }

    @Override
    public Object setDownloaded(int resourceId, kotlin.coroutines.Continuation continuation) {
        return g0.i(this.database, new DownloadResourceCallable(this, resourceId), continuation);
    }

    @Override
    public Object getResource(int id, kotlin.coroutines.Continuation<? super RawResourceDto> continuation) {
        // One row read with the paged query's row reader; null when the id has no properties row.
        x _statement = x.k.a("SELECT R.*, P.downloaded, P.unlocked FROM tbl_resource AS R, resource_properties AS P WHERE R.id=? AND R.id=P.resourceId", 1);
        _statement.M(1, (long)id);
        androidx.room.paging.d<RawResourceDto> reader = (androidx.room.paging.d<RawResourceDto>) getRawResourcesPaged(null, 0);
        return g0.i(this.database, () -> {
            Cursor cursor = androidx.room.util.a.b(database, _statement);
            try {
                List<RawResourceDto> rows = reader.e(cursor);
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                cursor.close();
                _statement.h();
            }
        }, continuation);
    }
}
