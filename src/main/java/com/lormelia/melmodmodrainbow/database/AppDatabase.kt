package com.lormelia.melmodmodrainbow.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.t

/** The app's SQLite cache: resources, their flags and the ad units. */
class AppDatabase private constructor(db: SQLiteDatabase) :
    t(db, "tbl_resource", "resource_properties", "tbl_ad") {

    fun resourceDao(): ResourceDao = ResourceDao2(this)

    fun adDao(): AdDao = AdDao2(this)

    companion object {
        fun create(context: Context) = AppDatabase(object : SQLiteOpenHelper(context, "lormelia.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE tbl_resource (images TEXT NOT NULL, updatedAt TEXT, userId INTEGER NOT NULL, rewarded INTEGER NOT NULL, name TEXT, files TEXT NOT NULL, createdAt TEXT, id INTEGER PRIMARY KEY NOT NULL, category TEXT, version TEXT, `desc` TEXT, deletedAt TEXT, apkId INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE resource_properties (resourceId INTEGER PRIMARY KEY NOT NULL, category TEXT, rewarded INTEGER NOT NULL, downloaded INTEGER NOT NULL, unlocked INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE tbl_ad (id INTEGER PRIMARY KEY NOT NULL, banner TEXT, interstitial TEXT, rewarded TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase)
    }
}
