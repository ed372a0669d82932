/*
 * Top-level wrappers that build and immediately show an Android Toast, short or long, from either
 * text or a string resource ID.
 */
package com.calrevex.fxry.utils

import android.content.Context
import android.widget.Toast

fun shortToast(context: Context, text:CharSequence){
    Toast.makeText(context,text,Toast.LENGTH_SHORT).show()
}


/**
 * resID must name a string resource, otherwise makeText throws Resources.NotFoundException.
 */
fun shortToast(context: Context, resID:Int){
    Toast.makeText(context,resID,Toast.LENGTH_SHORT).show()
}

fun longToast(context: Context, text:CharSequence){
    Toast.makeText(context,text,Toast.LENGTH_LONG).show()
}


fun longToast(context: Context, resID:Int){
    Toast.makeText(context,resID,Toast.LENGTH_LONG).show()
}
