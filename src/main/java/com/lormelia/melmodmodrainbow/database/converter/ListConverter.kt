package com.lormelia.melmodmodrainbow.database.converter

import com.google.gson.Gson

/**
 * The images and files columns: a JSON list of strings. The other direction (list to JSON) is
 * inlined in ResourceDao_Impl's insert adapter as Gson().toJson.
 */
class ListConverter {
    fun toList(json: String?): List<String> = Gson().fromJson(json, Array<String>::class.java).toList()
}
