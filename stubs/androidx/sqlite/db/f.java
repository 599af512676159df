// Thin replacement for SupportSQLiteStatement (renamed f) over android.database.sqlite.SQLiteStatement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

import androidx.room.t;

public final class f {
    public final SQLiteStatement statement;
    private final t database;
    private final String sql;

    public f(t database, String sql) {
        this.statement = database.a.compileStatement(sql);
        this.database = database;
        this.sql = sql;
    }

    public void M(int index, long value) {
        statement.bindLong(index, value);
    }

    public void s(int index, String value) {
        statement.bindString(index, value);
    }

    public void j0(int index) {
        statement.bindNull(index);
    }

    /** executeUpdateDelete */
    public int w() {
        int rows = statement.executeUpdateDelete();
        database.e.noteWrite(sql);
        return rows;
    }

    public long executeInsert() {
        long rowId = statement.executeInsert();
        database.e.noteWrite(sql);
        return rowId;
    }
}
