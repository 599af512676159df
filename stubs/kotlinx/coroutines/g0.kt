// Stand-in for Room's CoroutinesRoom.execute folded under kotlinx.coroutines.g0.
package kotlinx.coroutines

import androidx.room.t
import java.util.concurrent.Callable

object g0 {
    @JvmStatic
    suspend fun <R> i(db: t, callable: Callable<R>): R = withContext(Dispatchers.IO) { callable.call() }
}
