/*
 * Draws a 200×70 captcha bitmap and keeps its text in code, which callers compare input against
 * after createBitmap. There is one shared instance, so each new bitmap replaces the previous code.
 */
package com.calrevex.fxry.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * 图形验证码：4 位字母数字
 */
class CodeUtil private constructor() {
    var code: String = ""
        private set

    fun createBitmap(): Bitmap {
        // Four independent picks from 62 characters, repeats allowed.
        code = (1..4).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
        val bitmap = Bitmap.createBitmap(200, 70, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 40f
        paint.isFakeBoldText = true
        code.forEachIndexed { i, c ->
            paint.color = Color.rgb(Random.nextInt(180), Random.nextInt(180), Random.nextInt(180))
            // Characters sit 45 px apart from x=20, each with a random baseline from 40 to 59.
            canvas.drawText(c.toString(), 20f + i * 45, 40f + Random.nextInt(20), paint)
        }
        return bitmap
    }

    companion object {
        private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        private val instance = CodeUtil()
        fun getInstance() = instance
    }
}
