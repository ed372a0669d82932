/*
 * Fragment version of the activity base class: it listens to its own HTTP requests, showing a
 * progress dialog on start, dismissing it on end and showing the error message on failure.
 */
package com.calrevex.fxry.base

import androidx.viewbinding.ViewBinding

import com.calrevex.base.CommonFragment
import com.calrevex.http.listener.OnHttpListener

import okhttp3.Call

abstract class BaseFragment<T : ViewBinding> : CommonFragment<T>(), OnHttpListener<Any> {

    override fun onStart(call: Call) {
        if(dialog!=null&&dialog!!.isShowing){
            return
        }
        progressDialog("")
    }

    override fun onSucceed(result: Any) {
    }

    override fun onFail(e: Exception) {
        // A failure with a null message shows no dialog.
        e.message?.let { showDialog(it) }
    }

    override fun onEnd(call: Call) {
        dismiss()
    }
}
