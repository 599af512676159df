// Thin replacement for Room's SharedSQLiteStatement (renamed b0): a() compiles b()'s SQL, c() releases it.
package androidx.room;

import androidx.sqlite.db.f;

public abstract class b0 {
    private final t database;

    public b0(t database) {
        this.database = database;
    }

    public abstract String b();

    public f a() {
        return new f(database, b());
    }

    public void c(f statement) {
        statement.statement.close();
    }
}
