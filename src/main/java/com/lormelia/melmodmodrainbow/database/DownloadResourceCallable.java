/*
 * Sets the downloaded flag of one resource row to true through the DAO's shared update statement,
 * inside a transaction on the DAO's database, and returns Unit so the work fits a Callable.
 */
package com.lormelia.melmodmodrainbow.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DownloadResourceCallable implements Callable<Unit> {
    public final ResourceDao_Impl dao;
    public final boolean downloaded = true;
    public final int resourceId;

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = dao.downloadedUpdateStatement.acquire();
        // The flag fills the first placeholder and the id the second, so resourceId 7 binds (1,
        // 7).
        _stmt.bindLong(1, downloaded ? 1 : 0);
        _stmt.bindLong(2, resourceId);
        dao.database.beginTransaction();

        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // endTransaction() and the hand-back through release() both run in the finally, so
            // they happen even when the update throws.
            dao.database.endTransaction();
            dao.downloadedUpdateStatement.release(_stmt);
        }

        return Unit.INSTANCE;
    }

    public DownloadResourceCallable(ResourceDao_Impl dao, int resourceId) {
        this.dao = dao;
        this.resourceId = resourceId;
    }
}
