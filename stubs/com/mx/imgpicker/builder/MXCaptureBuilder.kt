// Stand-in for MXImagePicker's MXCaptureBuilder, written from the app's callers:
// the system camera, writing into a new file in the app's cache.
package com.mx.imgpicker.builder

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.mx.imgpicker.models.MXPickerType
import java.io.File

class MXCaptureBuilder {
    var captureFile: File? = null
        private set

    fun setType(type: MXPickerType) = this

    fun createIntent(context: Context): Intent {
        val dir = File(context.cacheDir, "mx_capture").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        captureFile = file
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
