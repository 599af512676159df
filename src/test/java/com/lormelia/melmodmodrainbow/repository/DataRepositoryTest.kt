/*
 * Gets DataRepository from the app's Koin context and runs its calls in runBlocking against the
 * content server started before each test. The tests cover the app check, the refresh of ad rule,
 * ad config and tab config, search, server paging per type, and the DAO's flags and paged query.
 * repoOn builds a repository that shares the DAOs and preferences but has its own ApiService on
 * another base URL, for failure cases. rows drives the DAO's PagingSource directly.
 */
package com.lormelia.melmodmodrainbow.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.api.ApiResponseCallAdapterFactory
import com.lormelia.melmodmodrainbow.api.ApiService
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.model.Resource
import com.lormelia.melmodmodrainbow.model.ResourceProperties
import com.lormelia.melmodmodrainbow.model.ResourceType
import com.lormelia.melmodmodrainbow.model.SortParameter
import com.lormelia.melmodmodrainbow.waitFor
import contentserver.ContentServer
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** DataRepository and ResourceDao_Impl as the app's Koin module joins them, against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest : AppTestBase() {
    /**
     * lazy defers the Koin lookup to its first use inside a test body instead of construction
     * time.
     */
    private val repo by lazy { GlobalContext.get().get<DataRepository>() }

    /**
     * A null key sends a Refresh from the start, and a key sends an Append from that key. The cast
     * fails if the source returns anything but a page.
     */
    private suspend fun rows(category: String, apkId: Int, key: Int? = null, size: Int = 10) =
        repo.resourceDao.getRawResourcesPaged(category, apkId).load(
            if (key == null) LoadParams.Refresh(null, size, false) else LoadParams.Append(key, size, false)
        ) as LoadResult.Page<Int, RawResourceDto>

    @Test
    fun appCheckStoresApkIdAndName() = runBlocking {
        // The check is expected to store the server's id 7 under APK_ID, which the paged queries
        // below filter on, and the app name under APK_NAME.
        assertTrue(repo.appCheck())
        assertEquals(7, repo.appPreference.sharedPreferences.getInt("APK_ID", 0))
        assertEquals("Rainbow Mods Catalogue", repo.appPreference.sharedPreferences.getString("APK_NAME", ""))
    }

    @Test
    fun refreshStoresAdRuleAndTabConfigAndFillsAds() = runBlocking {
        repo.refresh()
        assertEquals(3, repo.pages())
        assertTrue(repo.appPreference.cachedTabConfig()!!.isActiveAddOns)
        assertEquals("ca-app-pub-0000000000000000/0000000001", repo.getAds().single().banner)
    }

    @Test
    fun staleAdsAndMissingTabConfigAreFetchedWhenRead() = runBlocking {
        // AD_REFRESHED is set to false so getAds cannot count on the flag. The test expects one ad
        // back and a tab config with maps active.
        repo.appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        assertEquals(1, repo.getAds().size)
        assertTrue(repo.getTabConfig()!!.isActiveMaps)
    }

    @Test
    fun searchReturnsAndCachesMatches() = runBlocking {
        // Search is expected to return the matches in server order and also store them, so
        // getResource finds id 5 afterwards.
        assertEquals(listOf("Pixel Village", "Fox Hoodie"), repo.doSearch("x").map { it.name })
        assertEquals("Fox Hoodie", repo.resourceDao.getResource(5)!!.name)
    }

    /** The app's repository on an ApiService built as ApiService.create builds it, on [baseUrl]. */
    private fun repoOn(baseUrl: String) = DataRepository(
        repo.resourceDao,
        Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java),
        repo.adDao, repo.appPreference, repo.resourcePagePref
    )

    @Test
    fun searchWithServerErrorOrNoServerIsEmpty() = runBlocking {
        // The server answers 404 below an unknown path; nothing listens on a port just freed.
        assertTrue(repoOn("http://127.0.0.1:${ContentServer.PORT}/missing/").doSearch("castle").isEmpty())
        // Binding port 0 picks a free loopback port, and use closes the socket at once, so the
        // later connection is refused. doSearch is still expected to give an empty list instead of
        // throwing.
        val freePort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertTrue(repoOn("http://127.0.0.1:$freePort/").doSearch("castle").isEmpty())
    }

    @Test
    fun tabPagerPagesTheServerPagesOfItsType() = runBlocking {
        repo.appCheck()
        // Three Maps pages are expected to load, each returning true, and the fourth call to
        // return false once the server has no more. ResourceMediator's loop stops on that false.
        repeat(3) { assertTrue(repo.loadNextPage(ResourceType.Maps, SortParameter.DOWNLOADS)) }
        assertFalse(repo.loadNextPage(ResourceType.Maps, SortParameter.DOWNLOADS))
        val first = rows("Maps", 7, size = 2)
        // With page size 2, the refresh's nextKey is 2, the count of rows already read. Appending
        // from it gives the other three, so Maps for APK_ID 7 holds five rows here.
        assertEquals(2, first.nextKey)
        assertEquals(listOf("Desert Run", "Lava Tower", "Mine Shaft"), rows("Maps", 7, key = first.nextKey).data.map { it.name })
        // After refresh, the stored next page is expected to start over, so loading Maps again
        // finds a page.
        repo.refresh()
        assertTrue(repo.loadNextPage(ResourceType.Maps, SortParameter.DOWNLOADS))
    }

    @Test
    fun unlockAndDownloadChangeTheObservedFlags() = runBlocking {
        repo.doSearch("castle")
        val seen = mutableListOf<ResourceProperties>()
        // observeForever keeps the observer active without a lifecycle. Room posts its emissions
        // to the main looper, which waitFor keeps running.
        repo.resourceDao.observeResourceProperties(1).observeForever { seen += it }
        waitFor { seen.lastOrNull()?.unlocked == false }
        repo.resourceDao.setUnlocked(1)
        waitFor { seen.last().unlocked }
        // Setting downloaded is expected to keep the unlocked flag set earlier.
        repo.resourceDao.setDownloaded(1)
        waitFor { seen.last().downloaded && seen.last().unlocked }
    }

    @Test
    fun pagedQuerySkipsDeletedAndOtherApkRowsAndReinsertKeepsFlags() = runBlocking {
        // Row 2 has a deletedAt date and row 3 another apk id, so only row 1 should come back for
        // Maps and apk 7.
        val list = listOf(resource(1, null, 7), resource(2, "2024-02-02", 7), resource(3, null, 8))
        repo.resourceDao.insertResources(list)
        repo.resourceDao.insertResourceProperties(list.map { it.toResourceProperties() })
        repo.resourceDao.setUnlocked(1)
        // Inserting the properties again after setUnlocked must not reset that flag, as the last
        // assertion checks.
        repo.resourceDao.insertResourceProperties(list.map { it.toResourceProperties() })
        val page = rows("Maps", 7)
        assertEquals(listOf(1), page.data.map { it.id })
        // The images list is expected to come back from the database whole and in order.
        assertEquals(listOf("a.png", "b.png"), page.data[0].images)
        assertTrue(page.data[0].unlocked)
    }

    /**
     * Builds a Maps resource named r plus its id, with two images. Only id, deletedAt and apkId
     * vary between calls.
     */
    private fun resource(id: Int, deletedAt: String?, apkId: Int) =
        Resource(listOf("a.png", "b.png"), null, 1, true, "r$id", listOf("f"), null, id, "Maps", "1", "d", deletedAt, apkId)
}
