// Stand-in for MXImagePicker's entry object, written from the app's callers.
package com.mx.imgpicker

import android.widget.ImageView
import com.mx.imgpicker.models.MXItem

object MXImagePicker {
    private var imageLoader: ((MXItem, ImageView) -> Unit)? = null

    fun registerImageLoader(loader: (MXItem, ImageView) -> Unit) {
        imageLoader = loader
    }
}
