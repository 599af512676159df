/*
 * Inflates each data-binding layout under the app theme and asks DataBinderMapperImpl for a
 * binding. The mapper is expected to check the root's tag against the layout id and to throw when
 * the tag is wrong or missing. It is also expected to return null for a layout it has no entry for
 * and to list only the base adapters mapper as a dependency.
 */
package com.lormelia.melmodmodrainbow

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl as BaseMapper
import com.lormelia.melmodmodrainbow.databinding.ActivityItemDetailBinding
import com.lormelia.melmodmodrainbow.databinding.ActivitySearchBinding
import com.lormelia.melmodmodrainbow.databinding.LayoutItemBinding
import com.lormelia.melmodmodrainbow.databinding.ProgressDialogLayoutBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The four data-binding layouts map to their bindings. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest : AppTestBase() {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun eachLayoutMapsToItsBinding() {
        mapOf(
            R.layout.activity_item_detail_lormelia to ActivityItemDetailBinding::class.java,
            R.layout.activity_search_lormelia to ActivitySearchBinding::class.java,
            R.layout.layout_item to LayoutItemBinding::class.java,
            R.layout.progress_dialog_layout to ProgressDialogLayoutBindingImpl::class.java,
        ).forEach { (layout, type) ->
            val view = LayoutInflater.from(context).inflate(layout, null)
            // As data binding tags a layout's root: "layout/<file name>_0".
            assertEquals("layout/${context.resources.getResourceEntryName(layout)}_0", view.tag)
            // With a null DataBindingComponent, the mapper is expected to return a binding of the
            // mapped type whose root is the inflated view itself.
            val binding = mapper.getDataBinder(null, view, layout)
            assertTrue(type.isInstance(binding))
            assertTrue(binding.root === view)
        }
        // single() fails on zero entries or on more than one, so this also checks that there is no
        // other dependency.
        assertTrue(mapper.collectDependencies().single() is BaseMapper)
    }

    @Test
    fun wrongOrMissingTagThrows() {
        // The suffix is _1 instead of _0. The message is expected to name the layout file and echo
        // the received tag word for word.
        val wrong = View(context).apply { tag = "layout/layout_item_1" }
        val error = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, R.layout.layout_item) }
        assertEquals("The tag for layout_item is invalid. Received: layout/layout_item_1", error.message)
        // A view with no tag must also make the call throw. Only RuntimeException is required, so
        // any subclass passes.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(context), R.layout.layout_item) }
    }

    @Test
    fun unknownLayoutGivesNull() {
        // The ad layout's root carries a tag in the data-binding form, yet null is expected, so
        // the mapper holds no entry for that layout.
        assertNull(mapper.getDataBinder(null, View(context).apply { tag = "layout/ad_0" }, R.layout.ad))
    }
}
