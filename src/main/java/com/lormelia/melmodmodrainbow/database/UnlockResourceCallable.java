/*
 * Runs the DAO's shared unlocked update for one resourceId inside a transaction, so the row's
 * unlocked column becomes 1, then returns Unit for use as a Callable.
 */
package com.lormelia.melmodmodrainbow.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnlockResourceCallable implements Callable<Unit> {
    public final ResourceDao_Impl dao;
    /**
     * This is fixed at true, so this callable can set the unlocked flag but never clear it.
     */
    public final boolean unlocked = true;
    public final int resourceId;

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = dao.unlockedUpdateStatement.acquire();
        _stmt.bindLong(1, unlocked ? 1 : 0);
        _stmt.bindLong(2, resourceId);
        dao.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            // The update commits only once this line is reached.
            dao.database.setTransactionSuccessful();
        } finally {
            // The statement is handed back through release() in the finally, after
            // endTransaction(), whether or not the update threw.
            dao.database.endTransaction();
            dao.unlockedUpdateStatement.release(_stmt);
        }

        return Unit.INSTANCE;
    }

    public UnlockResourceCallable(ResourceDao_Impl dao, int resourceId) {
        this.dao = dao;
        this.resourceId = resourceId;
    }
}
