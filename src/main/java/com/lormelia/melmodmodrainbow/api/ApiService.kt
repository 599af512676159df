/*
 * Declares the content server's GET endpoints for Retrofit. Each suspend method returns an
 * ApiResponse built by ApiResponseCallAdapterFactory, so callers branch on success, empty or error
 * instead of catching exceptions.
 */
package com.lormelia.melmodmodrainbow.api

import android.content.Context
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.api.response.ApiResponse
import com.lormelia.melmodmodrainbow.model.AdModelLormelia
import com.lormelia.melmodmodrainbow.model.AdRule
import com.lormelia.melmodmodrainbow.model.ApkModel
import com.lormelia.melmodmodrainbow.model.Resource
import com.lormelia.melmodmodrainbow.model.TabConfigLormelia
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The content server's calls. */
interface ApiService {
    /**
     * Paths are relative to the base_url setting, which Retrofit requires to end with a slash.
     */
    @GET("api/apk")
    suspend fun appCheck(): ApiResponse<ApkModel>

    @GET("api/ads")
    suspend fun adConfig(): ApiResponse<List<AdModelLormelia>>

    @GET("api/ad-rule")
    suspend fun adRule(): ApiResponse<AdRule>

    @GET("api/tab-config")
    suspend fun tabConfig(): ApiResponse<TabConfigLormelia>

    /**
     * Query values are URL-encoded and appended to the path; for example, a search for blue on
     * page 2 sends q=blue&page=2.
     */
    @GET("api/search")
    suspend fun searchResources(@Query("q") query: String, @Query("page") page: Int): ApiResponse<List<Resource>>

    @GET("api/resources")
    suspend fun resources(
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("sort") sort: String,
    ): ApiResponse<List<Resource>>

    /**
     * Each call to create builds a new Retrofit client; the Koin module keeps only one.
     */
    companion object {
        /** Retrofit on the base_url setting. */
        fun create(context: Context): ApiService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
