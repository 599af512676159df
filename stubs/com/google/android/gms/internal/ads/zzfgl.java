// Stand-in for an AdMob SDK internal queue entry (renamed zzfgl).
package com.google.android.gms.internal.ads;

public class zzfgl {}
