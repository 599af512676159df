package com.lormelia.melmodmodrainbow.database;

import android.database.Cursor;

import androidx.room.g;
import androidx.room.t;
import androidx.room.x;
import androidx.sqlite.db.f;

import com.lormelia.melmodmodrainbow.model.AdModelLormelia;
import com.bumptech.glide.load.resource.transcode.b;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g0;

/** Data access for the ad units in tbl_ad, in the pattern of ResourceDao2. */
public final class AdDao2 implements AdDao {
    public final t database;
    public final g adInsertAdapter;

    public AdDao2(final t __db) {
        this.database = __db;
        this.adInsertAdapter = new g(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `tbl_ad` (`id`,`banner`,`interstitial`,`rewarded`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(f statement, Object item) {
                AdModelLormelia entity = (AdModelLormelia) item;
                statement.M(1, (long) entity.getId());
                String[] values = {entity.getBanner(), entity.getInterstitial(), entity.getRewarded()};
                for (int index = 0; index < values.length; ++index) {
                    if (values[index] == null) {
                        statement.j0(index + 2);
                    } else {
                        statement.s(index + 2, values[index]);
                    }
                }
            }
        };
    }

    @Override
    public Object insertAds(final List<AdModelLormelia> ads, Continuation<? super Unit> continuation) {
        return g0.i(this.database, () -> {
            database.c();
            try {
                adInsertAdapter.e(ads);
                database.s();
            } finally {
                database.o();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAllAds(Continuation<? super List<AdModelLormelia>> continuation) {
        x _statement = x.k.a("SELECT * FROM tbl_ad", 0);
        return g0.i(this.database, () -> {
            Cursor cursor = androidx.room.util.a.b(database, _statement);
            try {
                List<AdModelLormelia> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    _result.add(new AdModelLormelia(cursor.getInt(b.x(cursor, "id")), text(cursor, "banner"),
                            text(cursor, "interstitial"), text(cursor, "rewarded")));
                }
                return _result;
            } finally {
                cursor.close();
                _statement.h();
            }
        }, continuation);
    }

    private static String text(Cursor cursor, String column) {
        int index = b.x(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
