/*
 * Stores location fixes in a local SQLite table and reads back the newest one. BackService saves
 * each fix through the shared instance from getInstance.
 */
package com.calrevex.fxry.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.Date

/**
 * 定位记录（本地 SQLite）
 */
class ZjtService private constructor(private val context: Context) :
    SQLiteOpenHelper(context, "zjt.db", null, 1) {

    class Location(val lon: Double, val lat: Double, val time: Date?, val address: String?)

    override fun onCreate(db: SQLiteDatabase) {
        /**
         * Time is stored as epoch milliseconds, so ORDER BY time sorts fixes by time and id breaks
         * ties.
         */
        db.execSQL("CREATE TABLE location (id INTEGER PRIMARY KEY AUTOINCREMENT, lon REAL, lat REAL, time INTEGER, address TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** 最新一条记录 */
    val data: Location?
        get() = readableDatabase.rawQuery(
            "SELECT lon, lat, time, address FROM location ORDER BY time DESC, id DESC LIMIT 1", null
        ).use { c ->
            if (c.moveToFirst()) Location(c.getDouble(0), c.getDouble(1), Date(c.getLong(2)), c.getString(3)) else null
        }

    fun save(lon: Double, lat: Double, time: Date, address: String?) {
        val values = ContentValues()
        values.put("lon", lon)
        values.put("lat", lat)
        values.put("time", time.time)
        values.put("address", address)
        writableDatabase.insert("location", null, values)
    }

    companion object {
        private var instance: ZjtService? = null

        /**
         * Keeps one helper per application context. A call with a different application context
         * closes the old helper and opens a new one on the same file. Synchronized, so concurrent
         * first calls share one instance.
         */
        @Synchronized
        fun getInstance(context: Context): ZjtService {
            val app = context.applicationContext
            val current = instance
            if (current != null && current.context === app) return current
            current?.close()
            return ZjtService(app).also { instance = it }
        }
    }
}
