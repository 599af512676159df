/*
 * Lets one object play one of several roles: `c` picks the role and `d` and `e` hold that role's
 * objects, so each callback casts them to the types its role expects. The constructors fix the
 * role: 11 for an influence map, 7 for a consent component, 4 for a name and handler, and 0 for a
 * counter-tagged state flow; the others take the role from the caller. The companion `c` opens and
 * locks a file and returns a role-9 instance holding the channel and lock, which `g` later
 * releases.
 */
package androidx.paging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.internal.ads.zzbpu
import com.google.android.gms.internal.ads.zzcmp
import com.google.android.gms.internal.ads.zzcze
import com.google.android.gms.internal.ads.zzczs
import com.google.android.gms.internal.ads.zzdzy
import com.google.android.gms.internal.ads.zzebe
import com.google.android.gms.internal.ads.zzfgl
import com.google.android.gms.internal.ads.zzfgm
import com.google.android.gms.internal.ads.zzfzc
import com.google.android.gms.internal.consent_sdk.zzaj
import com.google.android.gms.internal.consent_sdk.zzas
import com.google.android.gms.internal.consent_sdk.zzat
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzck
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.f2
import com.onesignal.f3
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.errors.ShowError

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Callbacks cast `d` and `e` without checking `c`, so calling one on an instance built for another
 * role throws ClassCastException.
 */
public class i : zzfzc<Any?>, zzas, com.google.android.play.core.internal.y<Any?>, OnCompleteListener<Any?>,
  com.unity3d.mediation.ad.c {
  /** Selects which role this instance plays; [zzb] and [zza] branch on it. */
  @JvmField public var c: Int = 0

  /** Objects held for the current role; their types depend on [c]. */
  @JvmField public var d: Any? = null
  @JvmField public var e: Any? = null

  public constructor(
    store: androidx.cardview.widget.a,
    logger: com.onesignal.u1,
    timeProvider: com.bumptech.glide.load.resource.transcode.b,
  ) {
    // Both keys are stored here, so the `!!` lookups in `e()` and `f()` succeed for this role.
    c = 11
    val map = ConcurrentHashMap<Any, Any>()
    d = map
    val influenceData = com.onesignal.influence.data.c(store)
    e = influenceData
    map[com.onesignal.influence.a.a] = com.onesignal.influence.data.b(influenceData, logger, timeProvider)
    map[com.onesignal.influence.a.b] = com.onesignal.influence.data.d(influenceData, logger, timeProvider)
  }

  /**
   * `b(builder)` must fill `e` before `zzb()` runs, because `zzb()` checks `e` against the `zzbc`
   * class.
   */
  public constructor(component: zzaj) {
    c = 7
    d = component
  }

  /**
   * The arguments are stored crosswise: `i(x, y, 3)` sets `e = x` and `d = y`.
   */
  public constructor(second: Any?, first: Any?, kind: Int) {
    c = kind
    e = second
    d = first
  }

  /**
   * `marker` is not read, and the arguments are stored in order.
   */
  public constructor(first: Any?, second: Any?, kind: Int, marker: android.support.v4.media.a?) {
    c = kind
    d = first
    e = second
  }

  /**
   * In `zzb(result)`, role 4 passes the name and handler to `result.U`, and `zza` ignores
   * failures.
   */
  public constructor(name: String, handler: zzbpu) {
    c = 4
    d = name
    e = handler
  }

  /**
   * Kind 2 leaves `d` and `e` null, and every other kind gets an empty AtomicReference and
   * ArrayMap.
   */
  public constructor(kind: Int) {
    c = kind
    if (kind != 2) {
      d = AtomicReference<Any?>()
      e = androidx.collection.ArrayMap<Any?, Any?>()
    }
  }

  public constructor() : this(null as Any?)

  public constructor(value: Any?) {
    c = 0
    // StateFlow drops values equal to the current one, so the counter lets the same payload be
    // published twice. Starting from Int.MIN_VALUE, the first `h` makes the counter MIN_VALUE+1.
    val state = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, value))
    d = state
    // Emits only the non-null payloads of the pairs.
    e = state.mapNotNull { it.second }
  }

  public companion object {
    /**
     * Creates a FileChannel and tries to lock it.
     * NOTE: If it fails to create the file or acquire lock, it safely returns null.
     */
    @JvmStatic
    public fun c(context: Context): i? {
      var channel: FileChannel? = null
      var lock: FileLock? = null
      // `t` holds the first failure, and any later step is skipped once it is set.
      var t: Throwable? = null
      try {
        // Mode "rw" creates the lock file if it does not exist.
        channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
      } catch (exception: IOException) {
        t = exception
      } catch (exception: Error) {
        t = exception
      } catch (exception: OverlappingFileLockException) {
        t = exception
      }
      if (t == null) {
        try {
          // `lock()` blocks until no other process holds the lock. It throws
          // OverlappingFileLockException if this JVM already holds one on the file.
          lock = channel!!.lock()
        } catch (exception: IOException) {
          t = exception
        } catch (exception: Error) {
          t = exception
        } catch (exception: OverlappingFileLockException) {
          t = exception
        }
      }
      try {
        if (t != null) {
          // Rethrowing sends every failure through the single log call below.
          throw t
        }
        // The four-argument constructor stores the channel in `d` and the lock in `e`, which `g()`
        // reads.
        return i(channel!!, lock!!, 9, null)
      } catch (exception: Throwable) {
        Log.e(
          "CrossProcessLock",
          "encountered error while creating and acquiring the lock, ignoring",
          exception,
        )
      }
      // This is reached only on failure, and it frees whatever was acquired before returning null.
      if (lock != null) {
        try {
          lock.release()
        } catch (ignored: IOException) {
          // nothing to do here.
        }
      }
      if (channel != null) {
        try {
          channel.close()
        } catch (ignored: IOException) {
          // nothing to do here
        }
      }
      return null
    }
  }

  /**
   * APP_CLOSE gives an empty list, APP_OPEN gives `[f(), e()]`, and any other action gives
   * `[e()]`.
   */
  public fun d(entryAction: f3.m): List<com.onesignal.influence.data.a> {
    val list = ArrayList<com.onesignal.influence.data.a>()
    if (entryAction == f3.m.APP_CLOSE) {
      return list
    }
    val influence = if (entryAction == f3.m.APP_OPEN) f() else null
    if (influence != null) {
      list.add(influence)
    }
    list.add(e())
    return list
  }

  public fun e(): com.onesignal.influence.data.a {
    @Suppress("UNCHECKED_CAST")
    val map = d as ConcurrentHashMap<Any, Any>
    return map[com.onesignal.influence.a.a]!! as com.onesignal.influence.data.a
  }

  public fun f(): com.onesignal.influence.data.a {
    @Suppress("UNCHECKED_CAST")
    val map = d as ConcurrentHashMap<Any, Any>
    return map[com.onesignal.influence.a.b]!! as com.onesignal.influence.data.a
  }

  /**
   * If `release()` throws, `close()` is skipped and the error is only logged.
   */
  public fun g() {
    try {
      (e as FileLock).release()
      (d as FileChannel).close()
    } catch (exception: IOException) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
    }
  }

  /** Publishes [data] together with an incremented counter. */
  public fun h(data: Any) {
    @Suppress("UNCHECKED_CAST")
    val state = d as MutableStateFlow<Pair<Int, Any?>>
    // For example, `(MIN_VALUE, x)` becomes `(MIN_VALUE+1, data)`, and Int addition wraps once the
    // counter passes Int.MAX_VALUE.
    state.value = Pair(state.value.first + 1, data)
  }

  override fun zza_4(): Any? {
    // The value comes from the wrapped provider in `d`, and `e` supplies the Context.
    val result = (d as com.google.android.play.core.internal.y<*>).zza_4()
    val context = (e as f2).a()
    val assetPacks = result as com.google.android.play.core.assetpacks.b2
    com.google.android.play.core.internal.q.a(
      context.packageManager,
      ComponentName(context.packageName, "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
    )
    com.google.android.play.core.internal.q.a(
      context.packageManager,
      ComponentName(context.packageName, "com.google.android.play.core.assetpacks.ExtractionForegroundService"),
    )
    androidx.constraintlayout.widget.i.H(assetPacks)
    return assetPacks
  }

  /**
   * This needs `b(builder)` first, because the builder read from `e` is checked here.
   */
  override fun zzb(): zzat {
    zzck.b(e as zzbc?, zzbc::class.java)
    return com.google.android.gms.internal.consent_sdk.c(d as zzaj?, e as zzbc?)
  }

  @Suppress("UNCHECKED_CAST")
  override fun zzb(result: Any?) {
    // Role 3 forwards the result to `d`, role 4 calls `U`, and role 5 sets `l` before notifying
    // `e.c`. Any other role puts `d` back at the front of the queue in `e`.
    when (c) {
      3 -> {
        val value = result as zzcze?
        zzczs.a(e as zzczs?)
        (d as zzfzc<Any?>).zzb(value)
      }
      4 -> (result as zzcmp).U(d as String?, e as zzbpu?)
      5 -> {
        (result as zzdzy).l = true
        (e as zzebe).c.b(d as String?)
      }
      else -> {
        synchronized(e as zzfgm) {
          val queue = e as zzfgm
          queue.d = null
          queue.c.addFirst(d as zzfgl?)
          // `a()` runs only while the queue's `e` field equals 1.
          if (queue.e == 1) {
            queue.a()
          }
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun zza(throwable: Throwable) {
    // On failure, role 3 forwards the error, roles 4 and 5 ignore it, and other roles clear `d`
    // without re-queuing.
    when (c) {
      3 -> {
        zzczs.a(e as zzczs?)
        (d as zzfzc<Any?>).zza(throwable)
      }
      4, 5 -> return
      else -> {
        synchronized(e as zzfgm) {
          (e as zzfgm).d = null
        }
      }
    }
  }

  /**
   * The message passed on is the same for every error.
   */
  override fun a(error: ShowError) {
    (d as IRewardedAdShowListener)
      .onRewardedFailedShow(e as RewardedAd?, error, "Ad failed to show because the mediation ad was null.")
  }

  /**
   * Returns `this` so that `zzb()` can be chained after the builder is stored.
   */
  override fun b(builder: zzbc): zzas {
    e = builder
    return this
  }

  override fun onComplete(task: Task<Any?>) {
    (d as com.google.firebase.messaging.e).a(e as Intent?)
  }
}
