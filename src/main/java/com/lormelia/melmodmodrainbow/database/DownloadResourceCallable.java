package com.lormelia.melmodmodrainbow.database;

import androidx.sqlite.db.f;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets downloaded for one resourceId. The field is always true, so this class never clears the
 * flag.
 */
public final class DownloadResourceCallable implements Callable<Unit> {
    public final ResourceDao2 dao;
    public final boolean downloaded = true;
    public final int resourceId;

    @Override
    public Unit call() {
        // Binding order must match the ? order in the UPDATE: flag at 1 (always 1 here),
        // resourceId at 2.
        f _stmt = dao.downloadedUpdateStatement.a();
        _stmt.M(1, (long)(downloaded ? 1 : 0));
        _stmt.M(2, (long)resourceId);
        dao.database.c();

        try {
            _stmt.w();
            dao.database.s();
        } finally {
            // o() and the hand-back through c() both run in the finally, so they happen even when
            // the update throws.
            dao.database.o();
            dao.downloadedUpdateStatement.c(_stmt);
        }

        return Unit.INSTANCE;
    }

    public DownloadResourceCallable(ResourceDao2 dao, int resourceId) {
        this.dao = dao;
        this.resourceId = resourceId;
    }
}
