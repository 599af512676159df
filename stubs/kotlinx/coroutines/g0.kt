// Stand-in for helpers folded under kotlinx.coroutines.g0: ViewBindings.findChildViewById and Room's CoroutinesRoom.execute.
package kotlinx.coroutines

import android.view.View
import android.view.ViewGroup
import androidx.room.t
import java.util.concurrent.Callable

object g0 {
    /** The first child subtree's view with [id]; the root itself is not matched. */
    @JvmStatic
    fun j(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            rootView.getChildAt(index).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    @JvmStatic
    suspend fun <R> i(db: t, callable: Callable<R>): R = withContext(Dispatchers.IO) { callable.call() }
}
