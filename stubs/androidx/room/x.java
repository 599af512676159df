// Thin replacement for Room's RoomSQLiteQuery (renamed x): SQL text and its bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public final class x {
    public static final Companion k = new Companion();

    public final String sql;
    public final Object[] args;

    private x(String sql, int argumentCount) {
        this.sql = sql;
        this.args = new Object[argumentCount];
    }

    public void M(int index, long value) {
        args[index - 1] = value;
    }

    public void s(int index, String value) {
        args[index - 1] = value;
    }

    public void j0(int index) {
        args[index - 1] = null;
    }

    /** release: nothing is pooled here. */
    public void h() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 0; index < args.length; ++index) {
            Object value = args[index];
            if (value == null) {
                program.bindNull(index + 1);
            } else if (value instanceof Long) {
                program.bindLong(index + 1, (Long) value);
            } else {
                program.bindString(index + 1, (String) value);
            }
        }
    }

    public static final class Companion {
        public x a(String sql, int argumentCount) {
            return new x(sql, argumentCount);
        }
    }
}
