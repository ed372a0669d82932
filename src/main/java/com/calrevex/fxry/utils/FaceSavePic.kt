/*
 * Decodes a Base64 image string, with or without a data-URI prefix, into a Bitmap, and writes
 * Bitmaps as JPEG files into a "face" folder.
 */
package com.calrevex.fxry.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FaceSavePic {
    fun convertBase64ToPic(base64: String): Bitmap {
        // Strip a data-URI prefix such as "data:image/jpeg;base64," if present
        val decBase64 = if (base64.contains(",")) {
            val baseArr = base64.split(",")
            // Keeps only the text between the first and second comma, so anything after a further
            // comma is dropped.
            baseArr[1]
        } else {
            base64
        }
        // Base64.decode throws IllegalArgumentException when the text is not valid Base64.
        val bytes = Base64.decode(decBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun saveBitmap(mBitmap: Bitmap, fileName: String, context: Context): String {
        try {
            val dirFile = FileUtil.getSaveFilePath(context, "face")
            val f = File(dirFile, fileName)
            if (!f.exists())
                // FileOutputStream truncates an existing file, so a repeated fileName overwrites
                // the previous image.
                f.createNewFile()
            FileOutputStream(f).use { out ->
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            return f.path
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException, returning the bare name instead of a full path, so
        // callers cannot tell failure from success by type.
        return fileName
    }
}
