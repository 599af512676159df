/*
 * Stores and reads the server's ad units in tbl_ad. insertAds writes a whole list inside one
 * transaction and replaces any row whose id already exists. getAllAds returns every stored row in
 * a single read. Both methods run as suspend calls through CoroutinesRoom.execute.
 */
package com.lormelia.melmodmodrainbow.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lormelia.melmodmodrainbow.model.AdModelLormelia;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Data access for the ad units in tbl_ad, in the pattern of ResourceDao_Impl. */
public final class AdDao_Impl implements AdDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AdModelLormelia> adInsertAdapter;

    public AdDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.adInsertAdapter = new EntityInsertionAdapter<AdModelLormelia>(__db) {
            @Override
            public String createQuery() {
                // id is the primary key, so an ad with an id that is already stored overwrites
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `tbl_ad` (`id`,`banner`,`interstitial`,`rewarded`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AdModelLormelia entity) {
                statement.bindLong(1, entity.getId());
                // The three nullable text columns are bound in one loop. Array index 0, 1 and 2
                // map to placeholders 2, 3 and 4 (banner, interstitial, rewarded), because
                // placeholder 1 is id. Reordering either the array or the column list breaks this
                // mapping.
                String[] values = {entity.getBanner(), entity.getInterstitial(), entity.getRewarded()};
                for (int index = 0; index < values.length; ++index) {
                    if (values[index] == null) {
                        statement.bindNull(index + 2);
                    } else {
                        statement.bindString(index + 2, values[index]);
                    }
                }
            }
        };
    }

    @Override
    public Object insertAds(final List<AdModelLormelia> ads, Continuation<? super Unit> continuation) {
        // Passing false means Room opens no transaction itself, so the callable's own begin/end
        // pair makes the list one unit. If any row throws, endTransaction runs without success and
        // no row is kept.
        return CoroutinesRoom.execute(this.database, false, () -> {
            database.beginTransaction();
            try {
                adInsertAdapter.insert(ads);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAllAds(Continuation<? super List<AdModelLormelia>> continuation) {
        // The query has no placeholders, hence 0 arguments. There is no ORDER BY, so rows come
        // back in whatever order SQLite returns them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_ad", 0);
        return CoroutinesRoom.execute(this.database, false, () -> {
            Cursor cursor = DBUtil.query(database, _statement, false, null);
            try {
                List<AdModelLormelia> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The constructor order is id, banner, interstitial, rewarded. id is NOT NULL,
                    // so it is read with getInt and has no null branch.
                    _result.add(new AdModelLormelia(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")), text(cursor, "banner"),
                            text(cursor, "interstitial"), text(cursor, "rewarded")));
                }
                return _result;
            } finally {
                // The statement is acquired on each call, so it goes back to the pool after this
                // one run, together with the cursor, even when a read throws.
                cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    /**
     * Maps SQL NULL to null rather than calling getString; a missing column throws instead of
     * returning a default.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
