/*
 * Checks VariantDispatcher's numbered instances against an in-memory SQLite database and Bundle,
 * Uri and listener inputs. The checks cover which instance reads a cursor as one long or as joined
 * blobs, which builds a fresh list, which extractor or restored type each yields, and what reaches
 * a listener. Each test gets its own database, which is closed after it.
 */
package com.lormelia.melmodmodrainbow

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import com.applovin.exoplayer2.l.m
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VariantDispatcherTest : AppTestBase() {
    /**
     * create(null) makes an in-memory database, so its tables are gone once it is closed.
     */
    private val db = SQLiteDatabase.create(null)

    @After
    fun tearDown() = db.close()

    @Test
    fun applyReadsFirstLongForVariant11AndJoinsBlobsOtherwise() {
        db.execSQL("CREATE TABLE t (v)")
        // On an empty cursor INSTANCE_11 is expected to give 0.
        assertEquals(0L, VariantDispatcher.INSTANCE_11.apply(db.rawQuery("SELECT v FROM t", null)))
        db.execSQL("INSERT INTO t VALUES (?), (?)", arrayOf<Any>(byteArrayOf(1, 2, 3), byteArrayOf(4, 5, 6, 7, 8)))
        // Blobs of 3 and 5 bytes, read in rowid order, are expected to be joined into one 8-byte
        // array holding 1 through 8.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8),
            VariantDispatcher.INSTANCE_0.apply(db.rawQuery("SELECT v FROM t ORDER BY rowid", null)) as ByteArray)
        db.execSQL("DELETE FROM t")
        db.execSQL("INSERT INTO t VALUES (?), (?)", arrayOf<Any>(42L, 7L))
        // With rows 42 and 7 only the first row counts, so 42 is expected.
        assertEquals(42L, VariantDispatcher.INSTANCE_11.apply(db.rawQuery("SELECT v FROM t ORDER BY rowid", null)))
    }

    @Test
    fun constructGivesANewEmptyListEachCall() {
        val first = VariantDispatcher.INSTANCE_0.construct() as MutableList<*>
        assertTrue(first.isEmpty())
        // assertNotSame shows that each call makes a new list, which a shared empty list would
        // fail.
        assertNotSame(first, VariantDispatcher.INSTANCE_0.construct())
    }

    @Test
    fun extractorsAndRestorersFollowTheVariant() {
        assertTrue(VariantDispatcher.INSTANCE_5.createExtractors().single() is com.applovin.exoplayer2.e.e.d)
        assertTrue(VariantDispatcher.INSTANCE_6.a(Uri.EMPTY, emptyMap<String, Any>()).single() is com.applovin.exoplayer2.e.h.c)
        // INSTANCE_0 is expected to give an empty extractor array, while INSTANCE_5 gives exactly
        // one.
        assertEquals(0, VariantDispatcher.INSTANCE_0.createExtractors().size)
        val bundle = Bundle()
        assertTrue(VariantDispatcher.INSTANCE_2.fromBundle(bundle) is com.applovin.exoplayer2.ac)
        assertTrue(VariantDispatcher.INSTANCE_3.fromBundle(bundle) is com.applovin.exoplayer2.an.e)
        assertTrue(VariantDispatcher.INSTANCE_8.fromBundle(bundle) is com.applovin.exoplayer2.h.a.a)
        // The same empty Bundle yields a different type for each instance, so the instance alone
        // decides the result.
        assertTrue(VariantDispatcher.INSTANCE_0.fromBundle(bundle) is com.applovin.exoplayer2.j.i)
    }

    @Test
    fun invokeHandsTheFlagsToTheListener() {
        val flags = m()
        var got: m? = null
        // INSTANCE_4 is expected to hand the listener the very flags object it was given.
        VariantDispatcher.INSTANCE_4.invoke(com.applovin.exoplayer2.a.b { got = it }, flags)
        assertSame(flags, got)
    }
}
