// Stand-in for MXImagePicker's MXItem, written from the app's callers.
package com.mx.imgpicker.models

class MXItem(val path: String)
