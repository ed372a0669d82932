// Stand-in for MXImagePicker's MXPickerType, written from the app's callers.
package com.mx.imgpicker.models

enum class MXPickerType { Image }
