/*
 * Fetches app, ad, tab and resource data from ApiService and caches it in Room DAOs and shared
 * preferences. Each fetch branches on three response shapes: empty, error (logged) or success,
 * whose body data is cast to the expected model. Boolean flags in AppPreference record whether the
 * ads, ad rule and tab config were fetched since the last refresh. Refresh clears these flags, and
 * getAds and getTabConfig fetch again while a flag is false. Resource page numbers are kept per
 * type and sort in PagePreferences, and refresh wipes them so paging restarts at page 1.
 */
package com.lormelia.melmodmodrainbow.repository

import android.util.Log
import com.lormelia.melmodmodrainbow.api.ApiService
import com.lormelia.melmodmodrainbow.api.response.EmptyResponse
import com.lormelia.melmodmodrainbow.api.response.ErrorResponse
import com.lormelia.melmodmodrainbow.api.response.SuccessResponse
import com.lormelia.melmodmodrainbow.database.AdDao
import com.lormelia.melmodmodrainbow.database.ResourceDao
import com.lormelia.melmodmodrainbow.model.AdModelLormelia
import com.lormelia.melmodmodrainbow.model.AdRule
import com.lormelia.melmodmodrainbow.model.ApkModel
import com.lormelia.melmodmodrainbow.model.Resource
import com.lormelia.melmodmodrainbow.model.ResourceType
import com.lormelia.melmodmodrainbow.model.SortParameter
import com.lormelia.melmodmodrainbow.model.TabConfigLormelia
import com.lormelia.melmodmodrainbow.util.AppPreference
import com.google.gson.Gson

class DataRepository(
    val resourceDao: ResourceDao,
    val api: ApiService,
    val adDao: AdDao,
    val appPreference: AppPreference,
    val resourcePagePref: PagePreferences
) {

    suspend fun appCheck(): Boolean {
        // Resets the stored id and name first, so an empty or failed check leaves no values from
        // an earlier check.
        appPreference.editor.putInt("APK_ID", 0).putString("APK_NAME", "").commit()
        return when (val res = api.appCheck()) {
            is EmptyResponse -> {
                Log.e(javaClass.simpleName, "appcheck: empty")
                false
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "appcheck: ${res.message}")
                false
            }
            is SuccessResponse<*> -> {
                with(res.body.data as ApkModel) {
                    appPreference.editor.putString("APK_NAME", name).commit()
                    appPreference.editor.putInt("APK_ID", id).commit()
                    // The check passes only when the server's app id equals this app's package
                    // string; the name and id are stored either way.
                    appId == "com.lormelia.melmodmodrainbow"
                }
            }
        }
    }

    suspend fun doSearch(query: String): List<Resource> {
        // Always asks for page 1; hits are also written to the DB with their properties, so they
        // join the cached resources.
        return when (val res = api.searchResources(query, 1)) {
            is EmptyResponse -> {
                listOf()
            }
            is ErrorResponse -> {
                listOf()
            }
            is SuccessResponse<*> -> {
                val data = res.body.data as List<Resource>
                resourceDao.insertResources(data)
                val propList = data.map {
                    it.toResourceProperties()
                }
                resourceDao.insertResourceProperties(propList)
                data
            }
        }
    }

    suspend fun fetchAdConfig() {
        when (val res = api.adConfig()) {
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "adConfig: ${res.message}")
            }
            is SuccessResponse<*> -> {
                val data = res.body.data as List<AdModelLormelia>
                adDao.insertAds(data)
                // Set only on success, so an empty or failed fetch leaves the flag false and the
                // next getAds tries again.
                appPreference.editor.putBoolean("AD_REFRESHED", true).commit()
            }
        }
    }

    suspend fun fetchAdRule() {
        when (val res = api.adRule()) {
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "ad rule: ${res.message}")
            }
            is SuccessResponse<*> -> {
                // The rule is kept as JSON text, which pages() parses back into an AdRule.
                appPreference.editor.putString(
                    "AD_RULE",
                    Gson().toJson(res.body.data as AdRule)
                ).commit()
                appPreference.editor.putBoolean("AD_RULE_REFRESHED", true).commit()
            }
        }
    }

    suspend fun fetchTabConfig() {
        when (val res = api.tabConfig()) {
            is EmptyResponse -> {
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "tab: ${res.message}")
            }
            is SuccessResponse<*> -> {
                appPreference.editor.putString(
                    "APP_CONFIG",
                    Gson().toJson(res.body.data as TabConfigLormelia)
                ).commit()
                // Set only on success; until then getTabConfig keeps fetching.
                appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", true).commit()
            }
        }

    }


    suspend fun getAds(): List<AdModelLormelia> {
        // Defaults to true, so before any refresh the DAO is read without fetching; after a
        // refresh, each call fetches until one fetch succeeds.
        val refreshed = appPreference.sharedPreferences.getBoolean("AD_REFRESHED", true)
        if (!refreshed) {
            fetchAdConfig()
        }
        return adDao.getAllAds()
    }

    suspend fun getTabConfig(): TabConfigLormelia? {
        val refreshed = appPreference.sharedPreferences.getBoolean("TAB_CONFIG_REFRESHED", true)
        // Also fetches when nothing is cached, which covers the first run while the flag still
        // defaults to true.
        if (!refreshed || appPreference.cachedTabConfig() == null) {
            fetchTabConfig()
        }
        return appPreference.cachedTabConfig()
    }

    /** The cached ad rule's page count (an interstitial every that many opens); 0 without a rule. */
    fun pages(): Int =
        Gson().fromJson(appPreference.sharedPreferences.getString("AD_RULE", null), AdRule::class.java)?.pages ?: 0

    /**
     * Loads the next server page of [type] into the DB, where getRawResourcesPaged pages it. The next
     * page number is kept in PagePreferences (refresh clears it). False when the server had no more
     * rows or the fetch failed.
     */
    suspend fun loadNextPage(type: ResourceType, sort: SortParameter): Boolean {
        // For example, a type named X with sort Y uses the key XY, and a missing key means page 1.
        val key = type.name + sort.name
        val page = resourcePagePref.sharedPreferences.getInt(key, 1)
        val res = api.resources(type.category, page, sort.value)
        // Empty and error responses both return false and leave the page counter alone.
        if (res !is SuccessResponse<*>) return false
        val data = res.body.data as List<Resource>
        resourceDao.insertResources(data)
        resourceDao.insertResourceProperties(data.map { it.toResourceProperties() })
        // The counter advances only after a non-empty page, so an empty result asks for the same
        // page next time; after page 1 loads, 2 is stored.
        if (data.isNotEmpty()) resourcePagePref.editor.putInt(key, page + 1).commit()
        return data.isNotEmpty()
    }

    suspend fun refresh() {
        // Wipes every saved page number, so each type and sort list starts again at page 1.
        resourcePagePref.editor.clear().commit()
        appPreference.editor.putBoolean("AD_RULE_REFRESHED", false).commit()
        appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()

        // The flags were cleared first, so a fetch that fails here stays marked and is retried by
        // getAds or getTabConfig.
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }
}
