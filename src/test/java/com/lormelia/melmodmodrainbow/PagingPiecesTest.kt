/*
 * Plain coroutine tests, run without Robolectric or AppTestBase, on the classes i, g0, i0 and j0
 * and on PagingState's equals, hashCode and toString.
 */
package com.lormelia.melmodmodrainbow

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.g0
import androidx.paging.i
import androidx.paging.i0
import androidx.paging.j0
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The first commit's paging pieces: the role-0 event bus, i0/j0 and PagingState. */
@Suppress("UNCHECKED_CAST")
class PagingPiecesTest {
    @Test
    fun busDeliversTheSameDataTwice() = runBlocking {
        val bus = i()
        // UNDISPATCHED starts the collector at once, so it is subscribed before the first h call.
        // The yield lets it take that value before the second is sent, and both equal values are
        // expected to arrive separately.
        val got = async(start = CoroutineStart.UNDISPATCHED) { (bus.e as Flow<Any>).take(2).toList() }
        bus.h("x")
        yield()
        bus.h("x")
        assertEquals(listOf("x", "x"), got.await())
    }

    @Test
    fun i0AndJ0SendFalseOnTheirFetchersBus() = runBlocking {
        val first = g0()
        val second = g0()
        i0(first).invoke()
        j0(second).invoke()
        // The test expects that invoking i0 or j0 makes false the first value on the d.e flow of
        // the g0 it was given.
        assertEquals(false, (first.d.e as Flow<Any>).first())
        assertEquals(false, (second.d.e as Flow<Any>).first())
    }

    @Test
    fun pagingStateEqualityHashAndText() {
        val pages = listOf(PagingSource.LoadResult.Page(listOf("a"), null, 1))
        val config = PagingConfig(10)
        val state = PagingState(pages, null, config, 0)
        assertEquals(state, PagingState(pages, null, config, 0))
        assertNotEquals(state, PagingState(pages, 0, config, 0))
        // A second PagingConfig with the same page size is expected to be unequal, so config
        // equality depends on the instance.
        assertNotEquals(state, PagingState(pages, null, PagingConfig(10), 0))
        // The expected hash is the hash of pages plus the hash of config plus
        // leadingPlaceholderCount. A null anchorPosition adds nothing, so a count of 2 adds 2.
        assertEquals(pages.hashCode() + config.hashCode() + 2, PagingState(pages, null, config, 2).hashCode())
        assertEquals("PagingState(pages=$pages, anchorPosition=null, config=$config, leadingPlaceholderCount=0)", state.toString())
    }
}
