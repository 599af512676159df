// Stand-in for room-paging's LimitOffsetPagingSource (room-paging is not served at room's 2.6.1): pages a query by LIMIT/OFFSET; writes to its tables invalidate it.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addObserver(observer)
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        // Count and page are two queries with no transaction around them, unlike room-paging,
        // whose initial load runs both in one.
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use { it.moveToFirst(); it.getInt(0) }
        val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit.toLong(), offset.toLong()).use { convertRows(it) }
        if (invalid) {
            LoadResult.Invalid()
        } else {
            val next = offset + rows.size
            LoadResult.Page(rows, if (offset > 0) offset else null, if (next < count) next else null, offset, maxOf(0, count - next))
        }
    }

    private fun query(sql: String, vararg extra: Long): Cursor {
        val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extra.size)
        query.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { index, value -> query.bindLong(sourceQuery.argCount + index + 1, value) }
        return db.query(query)
    }
}
