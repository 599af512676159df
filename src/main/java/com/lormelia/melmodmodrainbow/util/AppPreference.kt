package com.lormelia.melmodmodrainbow.util

import android.content.Context
import android.content.SharedPreferences
import com.lormelia.melmodmodrainbow.model.TabConfigLormelia
import com.google.gson.Gson

class AppPreference(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    /** One editor is shared by every caller, as in PagePreferences. */
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /** The tab config that fetchTabConfig stored, or null. */
    fun cachedTabConfig(): TabConfigLormelia? =
        Gson().fromJson(sharedPreferences.getString("APP_CONFIG", null), TabConfigLormelia::class.java)
}
