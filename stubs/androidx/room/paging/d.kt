// Thin replacement for Room's LimitOffsetPagingSource (renamed paging.d): pages a query by LIMIT/OFFSET; writes to its tables invalidate it.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingState
import androidx.paging.PagingSource
import androidx.room.k
import androidx.room.t
import androidx.room.util.a
import androidx.room.x
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class d<Value : Any>(
    private val sourceQuery: x,
    private val db: t,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = k.a(tables) { invalidate() }
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.e.removeObserver(observer) }
    }

    abstract fun e(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) db.e.addObserver(observer)
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use { it.moveToFirst(); it.getInt(0) }
        val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit.toLong(), offset.toLong()).use { e(it) }
        if (invalid) {
            LoadResult.Invalid()
        } else {
            val next = offset + rows.size
            LoadResult.Page(rows, if (offset > 0) offset else null, if (next < count) next else null, offset, maxOf(0, count - next))
        }
    }

    private fun query(sql: String, vararg extra: Long): Cursor {
        val query = x.k.a(sql, sourceQuery.args.size + extra.size)
        sourceQuery.args.copyInto(query.args)
        extra.forEachIndexed { index, value -> query.M(sourceQuery.args.size + index + 1, value) }
        return a.b(db, query)
    }
}
