// Stand-in for MXImagePicker's MXPickerBuilder, written from the app's callers:
// the system's image chooser; the chosen items come back as local file paths.
package com.mx.imgpicker.builder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.mx.imgpicker.models.MXPickerType
import java.io.File

class MXPickerBuilder {
    private var maxSize = 1

    fun setMaxSize(size: Int) = apply { maxSize = size }

    /**
     * The type is ignored, and the intent always asks for images. In MXImagePicker the type
     * decides which kind of media the picker lists.
     */
    fun setType(type: MXPickerType) = this

    fun createIntent(context: Context): Intent {
        appContext = context.applicationContext
        lastMaxSize = maxSize
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        if (maxSize > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        return intent
    }

    companion object {
        // The result arrives without the builder: the last createIntent leaves its context and limit here.
        private var appContext: Context? = null
        private var lastMaxSize = 1

        fun getPickerResult(data: Intent?): List<String> {
            val uris = ArrayList<Uri>()
            data?.clipData?.let { c -> for (i in 0 until c.itemCount) c.getItemAt(i).uri?.let { uris += it } }
            data?.data?.let { uris += it }
            return uris.distinct().take(lastMaxSize).mapNotNullTo(ArrayList()) { localPath(it) }
        }

        private fun localPath(uri: Uri): String? {
            if (uri.scheme == "file") return uri.path
            val ctx = appContext ?: return null
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(ctx.contentResolver.getType(uri)) ?: "jpg"
            val dir = File(ctx.cacheDir, "mx_picker").apply { mkdirs() }
            val file = File.createTempFile("pick", ".$ext", dir)
            val input = ctx.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            return file.absolutePath
        }
    }
}
