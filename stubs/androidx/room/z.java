// Thin replacement for Room's RoomTrackingLiveData (renamed z): runs its query while observed and again after writes to its tables.
package androidx.room;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

public final class z<T> extends LiveData<T> {
    private final k tracker;
    private final Callable<T> callable;
    private final k.a observer;

    public z(t database, j container, Callable<T> callable, String[] tables) {
        this.tracker = database.e;
        this.callable = callable;
        this.observer = new k.a(tables, this::load);
    }

    @Override
    protected void onActive() {
        tracker.addObserver(observer);
        load();
    }

    @Override
    protected void onInactive() {
        tracker.removeObserver(observer);
    }

    private void load() {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            try {
                postValue(callable.call());
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        });
    }
}
