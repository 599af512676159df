// Stand-in for Kotlin's Intrinsics checks and Room's column lookup folded under Glide's transcode.b; an instance is OneSignal's time provider.
package com.bumptech.glide.load.resource.transcode;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public class b {
    public static void k(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int x(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
