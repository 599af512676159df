package com.lormelia.melmodmodrainbow.api

import android.content.Context
import com.lormelia.melmodmodrainbow.R

/** Full URLs of the server's images and files from their paths. */
class BaseUrlWrapper(context: Context) {
    private val baseUrl = context.getString(R.string.base_url)

    fun url(path: String) = baseUrl + path
}
