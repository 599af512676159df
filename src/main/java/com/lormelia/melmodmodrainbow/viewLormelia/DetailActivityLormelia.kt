/*
 * Shows one item, chosen by an id from the intent. A LiveData of the item's stored properties
 * keeps the locked flag and the downloaded marker current. A coroutine loads the resource once,
 * marks it as selected in the view model, and fills in the name, the description and one image
 * page per path. A tap on download while the item is locked offers a rewarded ad. Otherwise the
 * tap fetches every file on the IO dispatcher and marks the item downloaded.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lormelia.melmodmodrainbow.DataBinderMapperImpl
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper
import com.lormelia.melmodmodrainbow.database.ResourceDao
import com.lormelia.melmodmodrainbow.databinding.ActivityItemDetailBinding
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.util.showToast
import com.lormelia.melmodmodrainbow.util.toVisibility
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.FragmentListPagerAdapter
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.net.URL

/** One item: its images as pages, name, description, and the download of its files. */
class DetailActivityLormelia : AppCompatActivity() {
    lateinit var binding: ActivityItemDetailBinding
    val viewModel: ItemsViewModel by viewModel()
    private val adManager: AdManager by inject()
    private val resourceDao: ResourceDao by inject()
    private val baseUrlWrapper: BaseUrlWrapper by inject()
    /**
     * locked starts false, so a tap that comes before the first properties update goes straight to
     * download.
     */
    private var locked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_item_detail_lormelia, null, false)
        binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_item_detail_lormelia) as ActivityItemDetailBinding
        setContentView(view)
        // A missing extra reads as 0. If getResource returns null for the id, the coroutine stops
        // and the button never gets a listener.
        val itemId = intent.getIntExtra(EXTRA_ITEM_ID, 0)
        resourceDao.observeResourceProperties(itemId).observe(this) { properties ->
            locked = properties.rewarded && !properties.unlocked
            binding.downloaded.visibility = properties.downloaded.toVisibility()
        }
        lifecycleScope.launch {
            val item = resourceDao.getResource(itemId) ?: return@launch
            // The item is selected before the button is wired, so any ad callback from
            // showLockedDialog finds it already selected in the view model.
            viewModel.onAction(ItemsViewModel.ItemsAction.ItemSelectedAction(item.toListDto()))
            binding.name.text = item.name
            binding.description.text = item.desc
            binding.pager.adapter = FragmentListPagerAdapter(baseUrlWrapper, supportFragmentManager).apply {
                item.images.forEach { fragments.add(ResourceImageFragment.newInstance(baseUrlWrapper.url(it))) }
            }
            // locked is read when the button is tapped, not when the listener is set, so the
            // choice follows the latest properties update.
            binding.download.setOnClickListener { if (locked) showLockedDialog(item) else download(item) }
        }
    }

    /** Watch plays a rewarded ad; a reward unlocks the item, and the handler hears whether it failed. */
    private fun showLockedDialog(item: RawResourceDto) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.item_is_locked).format(item.name))
            .setMessage(R.string.please_watch)
            .setPositiveButton(R.string.watch) { _, _ ->
                adManager.showRewardedAd(this, supportFragmentManager) { rewarded, failed ->
                    if (rewarded) viewModel.unlockItem()
                    // The handler runs after every ad result, rewarded or not, and receives only
                    // the failed flag.
                    DetailLockedDialogHandler(this)(failed)
                }
            }
            .show()
    }

    /** Saves every file of the item into the app's storage; the flag is set only when all arrived. */
    private fun download(item: RawResourceDto) {
        val progress = ProgressDialogFragment()
        progress.show(supportFragmentManager, "progress")
        // getExternalFilesDir returns null when shared storage is unavailable, and filesDir is
        // then the internal fallback.
        val dir = getExternalFilesDir(null) ?: filesDir
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    // Each file is saved under the part of its path after the last slash, so
                    // x/y/pack.zip becomes pack.zip. The first exception stops the loop, and files
                    // already written stay on disk.
                    item.files.forEach { file ->
                        URL(baseUrlWrapper.url(file)).openStream().use { input ->
                            File(dir, file.substringAfterLast('/')).outputStream().use { input.copyTo(it) }
                        }
                    }
                }.isSuccess
            }
            progress.dismiss()
            // On failure only a toast shows, and the downloaded flag stays as it was.
            if (saved) resourceDao.setDownloaded(item.id) else showToast(getString(R.string.download_failed))
        }
    }

    companion object {
        private const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"

        fun createIntent(context: Context, itemId: Int) =
            Intent(context, DetailActivityLormelia::class.java).putExtra(EXTRA_ITEM_ID, itemId)
    }
}
