package com.lormelia.melmodmodrainbow.database

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.model.Resource
import com.lormelia.melmodmodrainbow.model.ResourceProperties

/** Resources and their flags; ResourceDao_Impl implements it over the app's database. */
interface ResourceDao {
    fun getRawResourcesPaged(category: String?, appliesTo: Int): PagingSource<Int, RawResourceDto>
    fun observeResourceProperties(resourceId: Int): LiveData<ResourceProperties>
    suspend fun insertResources(resources: List<Resource>)
    suspend fun insertResourceProperties(property: List<ResourceProperties>)
    suspend fun setUnlocked(resourceId: Int)
    suspend fun setDownloaded(resourceId: Int)

    /** The resource with its flags, or null when it is not cached. */
    suspend fun getResource(id: Int): RawResourceDto?
}

/** The ad units of tbl_ad; AdDao_Impl implements it. */
interface AdDao {
    suspend fun insertAds(ads: List<com.lormelia.melmodmodrainbow.model.AdModelLormelia>)
    suspend fun getAllAds(): List<com.lormelia.melmodmodrainbow.model.AdModelLormelia>
}
