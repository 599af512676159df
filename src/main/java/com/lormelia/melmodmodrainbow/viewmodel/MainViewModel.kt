package com.lormelia.melmodmodrainbow.viewmodel

import androidx.lifecycle.ViewModel
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.util.AppPreference
import kotlinx.coroutines.runBlocking

/**
 * The main screen's state. Created when MainActivity.onCreate first reads it, it syncs with the
 * content server once (app check, then ad rule, ad config and tab config) before the title is read
 * and the tabs are built.
 */
class MainViewModel(val preferences: AppPreference, val repository: DataRepository) : ViewModel() {
    init {
        runBlocking {
            repository.appCheck()
            repository.refresh()
        }
    }
}
