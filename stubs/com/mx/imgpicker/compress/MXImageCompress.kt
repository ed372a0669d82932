// Stand-in for MXImagePicker's MXImageCompress, written from the app's callers: scales a picture so its
// long edge is at most the target and re-encodes it as JPEG until it is under the target size.
package com.mx.imgpicker.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class MXImageCompress private constructor(context: Context) {
    private var cacheDir: File = context.cacheDir
    private var targetFileSize = 0
    private var targetPixel = 0

    fun setCacheDir(dir: File) = apply { cacheDir = dir }

    /** In kB. */
    fun setTargetFileSize(size: Int) = apply { targetFileSize = size }

    fun setTargetPixel(pixel: Int) = apply { targetPixel = pixel }

    suspend fun compress(file: File?): File = withContext(Dispatchers.IO) {
        val bytes = requireNotNull(file) { "no picture" }.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
        var sample = 1
        while (targetPixel > 0 && longEdge / (sample * 2) >= targetPixel) sample *= 2
        var bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("cannot decode $file")
        val edge = maxOf(bmp.width, bmp.height)
        if (targetPixel in 1 until edge) bmp = scaled(bmp, targetPixel.toFloat() / edge)
        var quality = 90
        var out = encode(bmp, quality)
        while (targetFileSize > 0 && out.size > targetFileSize * 1024 && bmp.width * bmp.height > 1) {
            if (quality > 10) quality -= 10 else bmp = scaled(bmp, 0.8f)
            out = encode(bmp, quality)
        }
        cacheDir.mkdirs()
        File.createTempFile("mx_compress", ".jpg", cacheDir).apply { writeBytes(out) }
    }

    private fun scaled(bmp: Bitmap, f: Float) =
        Bitmap.createScaledBitmap(bmp, maxOf(1, (bmp.width * f).toInt()), maxOf(1, (bmp.height * f).toInt()), true)

    private fun encode(bmp: Bitmap, quality: Int) =
        ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()

    companion object {
        fun from(context: Context) = MXImageCompress(context)
    }
}
