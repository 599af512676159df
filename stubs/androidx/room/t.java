// Thin replacement for Room's RoomDatabase (renamed t) over android.database.sqlite.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public abstract class t {
    public final SQLiteDatabase a;
    public final k e;

    protected t(SQLiteDatabase database, String... tables) {
        a = database;
        e = new k(this, tables);
    }

    /** beginTransaction */
    public void c() {
        a.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void s() {
        a.setTransactionSuccessful();
    }

    /** endTransaction; when the outermost one ends, the observers of the written tables are told. */
    public void o() {
        a.endTransaction();
        if (!a.inTransaction()) {
            e.dispatch();
        }
    }
}
