// Stand-in for an AdMob SDK internal result value (renamed zzcze).
package com.google.android.gms.internal.ads;

public class zzcze {}
