// Thin replacement for Room's EntityInsertionAdapter (renamed g): binds each item into one compiled INSERT.
package androidx.room;

import androidx.sqlite.db.f;

public abstract class g {
    private final t database;

    public g(t database) {
        this.database = database;
    }

    public abstract String b();

    public abstract void d(f statement, Object item);

    public final void e(Iterable<?> items) {
        f statement = new f(database, b());
        try {
            for (Object item : items) {
                d(statement, item);
                statement.executeInsert();
            }
        } finally {
            statement.statement.close();
        }
    }
}
