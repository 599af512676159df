/*
 * Builds the app's object graph with Koin when the process starts. It provides one database with
 * its two DAOs, the Retrofit service, URL and preference helpers, the repository and the ad
 * manager, plus two view models that are created per owner.
 */
package com.lormelia.melmodmodrainbow

import android.app.Application
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.api.ApiService
import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper
import com.lormelia.melmodmodrainbow.database.AppDatabase
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.repository.PagePreferences
import com.lormelia.melmodmodrainbow.util.AppPreference
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel
import com.lormelia.melmodmodrainbow.viewmodel.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The manifest's application: starts Koin with the app's classes. */
class AppLormelia : Application() {
    /**
     * Each single is built on its first request and then reused. Each get() picks the definition
     * that matches the type its constructor parameter asks for, so adding a parameter needs a
     * matching get() and definition.
     */
    private val appModule = module {
        single { AppDatabase.create(androidContext()) }
        // Both DAOs come from the one database single, so they share its connection and its
        // invalidation tracker.
        single { get<AppDatabase>().resourceDao() }
        single { get<AppDatabase>().adDao() }
        single { ApiService.create(androidContext()) }
        single { BaseUrlWrapper(androidContext()) }
        single { AppPreference(androidContext()) }
        single { PagePreferences(androidContext()) }
        single { DataRepository(get(), get(), get(), get(), get()) }
        single { AdManager(androidContext(), get()) }
        viewModel { MainViewModel(get(), get()) }
        viewModel { ItemsViewModel(get(), get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once per process. androidContext must be registered before any
        // definition that calls androidContext() is resolved.
        startKoin {
            androidContext(this@AppLormelia)
            modules(appModule)
        }
    }
}
