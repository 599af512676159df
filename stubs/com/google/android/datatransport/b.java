// Stand-in for datatransport's Encoding (renamed b).
package com.google.android.datatransport;

public final class b {}
