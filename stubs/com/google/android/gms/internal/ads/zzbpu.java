// Stand-in for the AdMob SDK's internal web-view message handler (renamed zzbpu).
package com.google.android.gms.internal.ads;

public class zzbpu {}
