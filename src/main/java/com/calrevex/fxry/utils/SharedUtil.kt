/*
 * Typed getters and setters over one private SharedPreferences file named "fxry". Each call
 * fetches the file again from the context. Every write goes through apply, so it is saved in the
 * background, but later reads in the same process already see it.
 */
package com.calrevex.fxry.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 本地保存的设置，没有的键读作 ""、0 或给定的默认值
 */
object SharedUtil {
    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences("fxry", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String = sp(context).getString(key, "") ?: ""

    /**
     * Passing a null value removes the key, so getString then reads it back as an empty string.
     */
    fun putString(context: Context, key: String, value: String?) = sp(context).edit().putString(key, value).apply()

    fun getLong(context: Context, key: String): Long = sp(context).getLong(key, 0)

    fun putLong(context: Context, key: String, value: Long) = sp(context).edit().putLong(key, value).apply()

    fun getInt(context: Context, key: String): Int = sp(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()

    fun getBoolean(context: Context, key: String, def: Boolean): Boolean = sp(context).getBoolean(key, def)

    fun putBoolean(context: Context, key: String, value: Boolean) = sp(context).edit().putBoolean(key, value).apply()
}
