/*
 * Base class for view-binding activities that also serves as the HTTP listener for its own
 * requests. onStart shows a progress dialog unless the inherited dialog is already showing, onEnd
 * dismisses it, and onFail passes the error to showDialog. Every showDialog overload leads to the
 * three-argument form, and its lx code decides what the OK button does after the dialog closes.
 * The navigation bar and focus helpers work on their own and do not touch this flow.
 */
package com.calrevex.fxry.base

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Point
import android.view.View

import androidx.viewbinding.ViewBinding

import com.calrevex.base.AppManager
import com.calrevex.base.CommonActivity
import com.calrevex.base.http.exception.TokenException
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.http.listener.OnHttpListener

import okhttp3.Call

abstract class BaseActivity<T : ViewBinding> : CommonActivity<T>(), OnHttpListener<Any> {
    fun getNavigationBarHeight(): Int {
        // The bar counts as shown only when the real display height differs from the usable
        // height. When it is hidden, the method returns 0 without looking up the dimension.
        if (!isNavigationBarShow()) return 0
        val resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun isNavigationBarShow(): Boolean {
        val display = windowManager.defaultDisplay
        val size = Point()
        val realSize = Point()
        display.getSize(size)
        display.getRealSize(realSize)
        // getRealSize includes system decorations and getSize does not. For example, 2400 against
        // 2270 means a bar takes up the difference.
        return realSize.y != size.y
    }
    /**
     * 使控件可获取焦点并请求焦点，不清除焦点
     */
    fun fitFocusNoClear(v: View) {
        v.isFocusable = true
        v.requestFocus()
        v.isFocusableInTouchMode = true
        v.requestFocusFromTouch()
    }
    fun showDialog(msg: String?) {
        showDialog("提示", msg, 0)
    }
    fun showDialog(msg: String?, lx: Int) {
        showDialog("提示", msg, lx)
    }

    fun showDialog(title: String, msg: String?) {
        showDialog(title, msg, 0)
    }

    /**
     * The dialog has only an OK button. lx 1 finishes every activity AppManager tracks and opens
     * LoginActivity, lx 2 finishes this activity, and any other value just closes the dialog.
     * Errors while building or showing it are caught and printed.
     */
    fun showDialog(title: String?, msg: String?, lx: Int) {
        try {
            val dialog = AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton("确定") { di, _ ->
                    di.cancel()
                    when (lx) {
                        1 -> {
                            //重新登录
                            AppManager.getInstance().finishAllActivity()
                            // 跳转到登录页
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                        2 -> {
                            //关闭
                            finish()
                        }
                    }

                }.create()
            dialog?.setMessage(msg)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart(call: Call) {
        // The progress dialog is skipped while the inherited dialog is visible, so two dialogs
        // never stack.
        if(dialog!=null&&dialog!!.isShowing){
            return
        }
        progressDialog("")
    }

    override fun onSucceed(result: Any) {
    }

    override fun onFail(e: Exception) {
        // A TokenException uses lx 1, so pressing OK sends the user back to login. Other errors
        // only close the dialog.
        if(e is TokenException){
            showDialog(e.message,1)
        }else{
            showDialog(e.message)
        }
    }

    override fun onEnd(call: Call) {
        dismiss()
    }
}
