// Stand-in for lifecycle-runtime-ktx's lifecycleScope (renamed d.e(owner)) and its launchWhenCreated (renamed g).
package androidx.appcompat

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

class d(private val scope: LifecycleCoroutineScope) {
    fun g(block: suspend CoroutineScope.() -> Unit) = scope.launchWhenCreated(block)

    companion object {
        fun e(owner: LifecycleOwner) = d(owner.lifecycleScope)
    }
}
