package com.lormelia.melmodmodrainbow.database;

import androidx.sqlite.db.f;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets unlocked for one resourceId. The field is always true, so this can set the flag but never
 * clear it.
 */
public final class UnlockResourceCallable implements Callable<Unit> {
    public final ResourceDao2 dao;
    public final boolean unlocked = true;
    public final int resourceId;

    @Override
    public Unit call() {
        // Binding order must match the ? order in the UPDATE: flag first, then resourceId.
        f _stmt = dao.unlockedUpdateStatement.a();
        _stmt.M(1, (long)(unlocked ? 1 : 0));
        _stmt.M(2, (long)resourceId);
        dao.database.c();

        try {
            _stmt.w();
            dao.database.s();
        } finally {
            // The statement is handed back through c() in the finally, after o(), whether or not
            // the update threw.
            dao.database.o();
            dao.unlockedUpdateStatement.c(_stmt);
        }

        return Unit.INSTANCE;
    }

    public UnlockResourceCallable(ResourceDao2 dao, int resourceId) {
        this.dao = dao;
        this.resourceId = resourceId;
    }
}
