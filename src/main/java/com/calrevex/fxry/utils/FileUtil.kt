/*
 * Helpers for app-private files: one creates and returns a subdirectory of the app's files
 * directory, the other hands a file to the system installer through a FileProvider content URI.
 */
package com.calrevex.fxry.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object FileUtil {
    /** 应用文件目录下的子目录（不存在则创建） */
    fun getSaveFilePath(context: Context, sub: String): String {
        val dir = File(context.filesDir, sub)
        dir.mkdirs()
        return dir.path
    }

    /** 把下载的安装包交给系统安装 */
    fun openFile(file: File?, context: Context) {
        if (file == null) return
        // getUriForFile needs a FileProvider declared with the authority packageName +
        // ".fileprovider" whose paths cover the file; otherwise it throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
