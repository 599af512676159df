// Stand-in for Room's column lookup folded under Glide's transcode.b; an instance is OneSignal's time provider.
package com.bumptech.glide.load.resource.transcode;

import android.database.Cursor;

public class b {
    public static int x(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
