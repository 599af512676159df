// Stand-in for Room's InvalidationLiveDataContainer (renamed j): holds the database its LiveData reads.
package androidx.room;

public final class j {
    public final t d;

    j(t database) {
        d = database;
    }
}
