/*
 * Provides fifteen shared instances, numbered 0 to 14, for callers to pass wherever the AppLovin
 * SDK, its bundled player, the data transport persistence layer or InMobi's JSON code expects a
 * callback. apply reads database cursors, and createExtractors and fromBundle choose a factory by
 * number. The other callbacks forward to library static methods or, in onSdkInitialized, only
 * check for null.
 */
package com.lormelia.melmodmodrainbow;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.d.e0;
import com.applovin.exoplayer2.d.h;
import com.applovin.exoplayer2.e.b0;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import com.inmobi.commons.utils.json.Constructor;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many single-method callback interfaces. The variant fixed at construction
 * decides which branch the switching methods take. a, invoke, construct, onSdkInitialized and
 * release ignore it.
 */
public final class VariantDispatcher implements AppLovinSdk.SdkInitializationListener, p.b, g_2.a, h.a, l,
        i.a, Constructor {

  /**
   * Only variants 2, 3, 5, 6, 8 and 11 have a branch of their own; every other number takes the
   * default branch of each switch.
   */
  public static final VariantDispatcher INSTANCE_0 = new VariantDispatcher(0);
  public static final VariantDispatcher INSTANCE_1 = new VariantDispatcher(1);
  public static final VariantDispatcher INSTANCE_2 = new VariantDispatcher(2);
  public static final VariantDispatcher INSTANCE_3 = new VariantDispatcher(3);
  public static final VariantDispatcher INSTANCE_4 = new VariantDispatcher(4);
  public static final VariantDispatcher INSTANCE_5 = new VariantDispatcher(5);
  public static final VariantDispatcher INSTANCE_6 = new VariantDispatcher(6);
  public static final VariantDispatcher INSTANCE_7 = new VariantDispatcher(7);
  public static final VariantDispatcher INSTANCE_8 = new VariantDispatcher(8);
  public static final VariantDispatcher INSTANCE_9 = new VariantDispatcher(9);
  public static final VariantDispatcher INSTANCE_10 = new VariantDispatcher(10);
  public static final VariantDispatcher INSTANCE_11 = new VariantDispatcher(11);
  public static final VariantDispatcher INSTANCE_12 = new VariantDispatcher(12);
  public static final VariantDispatcher INSTANCE_13 = new VariantDispatcher(13);
  public static final VariantDispatcher INSTANCE_14 = new VariantDispatcher(14);

  /**
   * Read only by the switches in apply, createExtractors and fromBundle.
   */
  public final int variant;

  public VariantDispatcher(int variant) {
    this.variant = variant;
  }

  @Override
  public h_2[] a(Uri uri, Map map) {
    // The result is whatever b0.a returns for this instance, the uri and the map.
    return b0.a(this, uri, map);
  }

  @Override
  public Object apply(Object obj) {
    switch (variant) {
      case 11:
        // Reads the first column of the next row as a long. When no row is left the answer is 0L,
        // so an empty result and a stored zero look the same.
        Cursor cursor = (Cursor) obj;
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      default:
        // Concatenates the blobs of all rows into one array.
        Cursor blobCursor = (Cursor) obj;
        ArrayList blobs = new ArrayList();
        int totalLength = 0;
        // The first pass keeps each row's blob and adds up the lengths so the result is sized
        // exactly. Blobs of 3 and 5 bytes give an 8-byte array, and an empty cursor gives a
        // zero-length array, not null.
        while (blobCursor.moveToNext()) {
          byte[] blob = blobCursor.getBlob(0);
          blobs.add(blob);
          totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < blobs.size(); index++) {
          byte[] chunk = (byte[]) blobs.get(index);
          // offset moves forward by each chunk's length, so with chunks of 3 and 5 bytes the
          // second lands at positions 3 to 7. Rows keep their cursor order.
          System.arraycopy(chunk, 0, result, offset, chunk.length);
          offset += chunk.length;
        }
        return result;
    }
  }

  @Override
  public Object construct() {
    // Each call returns a new empty list, so no two callers share one.
    return new ArrayList();
  }

  @Override
  public h_2[] createExtractors() {
    switch (variant) {
      case 5:
        return com.applovin.exoplayer2.e.e.d.i();
      case 6:
        return com.applovin.exoplayer2.e.h.c.b();
      default:
        // Every variant other than 5 and 6 gets its extractors from b0.b.
        return b0.b();
    }
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    switch (variant) {
      case 2:
        return ac.b(bundle);
      case 3:
        return an.e.b(bundle);
      case 8:
        return com.applovin.exoplayer2.h.a.a.b(bundle);
      default:
        // Variants other than 2, 3 and 8 all restore through com.applovin.exoplayer2.j.i.b.
        return com.applovin.exoplayer2.j.i.b(bundle);
    }
  }

  @Override
  public void invoke(Object obj, m data) {
    // Casts obj to the a.b type, so any other argument type throws ClassCastException.
    com.applovin.exoplayer2.a.a.i0((com.applovin.exoplayer2.a.b) obj, data);
  }

  @Override
  public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    // Nothing happens on SDK initialization beyond this null check.
    Intrinsics.checkNotNullParameter(appLovinSdkConfiguration, "configuration");
  }

  @Override
  public void release() {
    // Delegates to e0.a whatever the variant.
    e0.a();
  }
}
