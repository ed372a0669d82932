/*
 * Context extensions that show a Toast right away, from either a CharSequence or a string resource
 * ID, for a short or a long time.
 */
package com.calrevex.base.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.shortToast(text: CharSequence) {
    Toast.makeText(this,text,Toast.LENGTH_SHORT).show()
}

fun Context.shortToast(@StringRes resID: Int){
    Toast.makeText(this,resID,Toast.LENGTH_SHORT).show()
}

fun Context.longToast(text: CharSequence){
    Toast.makeText(this,text,Toast.LENGTH_LONG).show()
}

fun Context.longToast(@StringRes resID: Int){
    Toast.makeText(this,resID,Toast.LENGTH_LONG).show()
}
