/*
 * Defines the app's Room database and supplies its implementation by hand. The abstract class
 * names the two DAO getters and opens the file. AppDatabase_Impl creates the three tables at
 * schema version 1, tracks them for invalidation and builds a new DAO on each getter call.
 */
package com.lormelia.melmodmodrainbow.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The app's SQLite cache: resources, their flags and the ad units. */
abstract class AppDatabase : RoomDatabase() {

    abstract fun resourceDao(): ResourceDao

    abstract fun adDao(): AdDao

    companion object {
        /**
         * Room finds AppDatabase_Impl by appending _Impl to this class name in the same package.
         */
        fun create(context: Context) = Room.databaseBuilder(context, AppDatabase::class.java, "lormelia.db").build()
    }
}

/** The implementation that Room.databaseBuilder loads by name: the schema, its tables and the DAOs. */
class AppDatabase_Impl : AppDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(
                object : SupportSQLiteOpenHelper.Callback(1) {
                    // This runs only when the database file is new. The column lists must match
                    // the INSERT texts in the DAOs, and desc is quoted because it is an SQL
                    // keyword.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE tbl_resource (images TEXT NOT NULL, updatedAt TEXT, userId INTEGER NOT NULL, rewarded INTEGER NOT NULL, name TEXT, files TEXT NOT NULL, createdAt TEXT, id INTEGER PRIMARY KEY NOT NULL, category TEXT, version TEXT, `desc` TEXT, deletedAt TEXT, apkId INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE resource_properties (resourceId INTEGER PRIMARY KEY NOT NULL, category TEXT, rewarded INTEGER NOT NULL, downloaded INTEGER NOT NULL, unlocked INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE tbl_ad (id INTEGER PRIMARY KEY NOT NULL, banner TEXT, interstitial TEXT, rewarded TEXT)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    // Starting the invalidation tracker here is what lets LiveData and paging
                    // sources refresh after writes.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }
            ).build()
        )

    /**
     * These names must match the table names exactly, because a write to a table that is not
     * listed notifies no observer.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "tbl_resource", "resource_properties", "tbl_ad")

    /**
     * Deletes every row but keeps the three tables.
     */
    override fun clearAllTables() =
        listOf("tbl_resource", "resource_properties", "tbl_ad").forEach { openHelper.writableDatabase.execSQL("DELETE FROM $it") }

    /**
     * Each call returns a new DAO instance.
     */
    override fun resourceDao(): ResourceDao = ResourceDao_Impl(this)

    override fun adDao(): AdDao = AdDao_Impl(this)
}
