// Stand-in for Play core's asset-pack manager (renamed b2).
package com.google.android.play.core.assetpacks;

public class b2 {}
