// Stand-in for a marker type (renamed android.support.v4.media.a) that only tells one constructor of androidx.paging.i apart.
package android.support.v4.media;

public final class a {}
