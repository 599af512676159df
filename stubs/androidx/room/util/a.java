// Stand-in for Room's DBUtil (renamed util.a): b() runs a bound query and returns its cursor.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.room.t;
import androidx.room.x;

public final class a {
    public static Cursor b(t database, x query) {
        return database.a.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
