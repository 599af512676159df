/*
 * Holds the private page_pref preferences store, where DataRepository keeps the next page number
 * for each list.
 */
package com.lormelia.melmodmodrainbow.repository

import android.content.Context
import android.content.SharedPreferences

class PagePreferences(context: Context) {
   val sharedPreferences: SharedPreferences= context.getSharedPreferences("page_pref", Context.MODE_PRIVATE)
    val editor : SharedPreferences.Editor = sharedPreferences.edit()
}
