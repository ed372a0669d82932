/*
 * Provides a base activity that sets up edge-to-edge status bar flags, builds the subclass's view
 * binding, sets it as the content view and then calls the subclass's initView. In onCreate,
 * initBinding runs before setContentView, so binding is ready by the time initView runs. The
 * activity also has form helpers that focus a blank field and flag it with an error. Its looping
 * progress dialog keeps its Dialog and AnimationDrawable in fields, so dismiss, which onDestroy
 * also calls, can close the dialog and stop the animation.
 */
package com.calrevex.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class CommonActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Holds the animation of the latest progress dialog; dismiss stops it only while that dialog
     * is still showing.
     */
    private var animationDrawable: AnimationDrawable? = null
    /**
     * Assigned in onCreate from initBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    private var mDialog: Dialog? = null
    val dialog: Dialog?
        get() = mDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStatusBarVisible(true) then overwrites systemUiVisibility with LAYOUT_FULLSCREEN
        // alone, so the LAYOUT_STABLE flag set here is dropped; the transparent color and window
        // flags remain.
        setStatusBarColor()
        setStatusBarVisible(true)
        AppManager.getInstance().addActivity(this)
        // Must run before setContentView and initView, because both read binding.
        binding = initBinding()
        setContentView(binding.root)
        initView()
    }

    abstract fun initBinding(): T
    abstract fun initView()

    override fun onDestroy() {
        dismiss()
        super.onDestroy()
        AppManager.getInstance().finishActivity(this)
    }

    protected fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0 instead of throwing.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
        return result
    }

    protected fun setStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The assignment replaces every visibility flag; LAYOUT_FULLSCREEN lets content draw under
        // the transparent status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setAndroidNativeLightStatusBar(dark: Boolean) {
        val decorView: View = window.decorView
        // true sets LIGHT_STATUS_BAR, which gives dark icons for light backgrounds; false restores
        // the flags that setStatusBarColor uses. Either way, all other visibility flags are
        // cleared.
        if (dark) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 设置状态栏的显示和隐藏
     *
     * @param show true 显示状态栏 false 隐藏状态栏
     */
    protected fun setStatusBarVisible(show: Boolean) {
        if (show) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Hides both the status and navigation bars in immersive mode, while the layout stays
            // as if the bars were present.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * 定位焦点
     *
     * @param v
     */
    fun fitFocus(v: View) {
        // An EditText is emptied before it takes focus; other TextViews keep their text.
        if (v is EditText) {
            v.setText("")
        }
        v.isFocusable = true
        v.requestFocus()
        v.isFocusableInTouchMode = true
        v.requestFocusFromTouch()
    }

    /**
     * 是否为空
     *
     * @param v
     * @param str
     */
    protected fun showError(v: TextView, str: String): Boolean {
        // Whitespace-only text counts as blank: for " " the field is focused and flagged, and true
        // tells the caller the input is missing.
        if (v.text.isBlank()) {
            fitFocus(v)
            v.error = str
            return true
        }
        return false
    }


    fun progressDialog(message: String?) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.base_progress_view, null)
        val progress: ImageView = dialogView.findViewById(R.id.progress_view)
        val msg: TextView = dialogView.findViewById(R.id.tv_message)
        // A null or empty message hides the text row; a message of only spaces is still shown.
        if (null != message && message.isNotEmpty()) {
            msg.visibility = View.VISIBLE
            msg.text = message
        } else {
            msg.visibility = View.GONE
        }
        progress.setImageResource(R.drawable.base_progress_dialog_loding)
        // The cast throws if the drawable resource is not an animation list.
        animationDrawable = progress.drawable as AnimationDrawable
        animationDrawable?.apply {
            isOneShot = false
            start()
        }
        // Each call builds a new Dialog and replaces mDialog, so dismiss acts only on the dialog
        // from the most recent call.
        mDialog = Dialog(this).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(dialogView)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismiss() {
        // The animation is stopped only while the dialog is still showing; if the dialog was
        // already closed some other way, the drawable is left running.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
            animationDrawable?.stop()
        }
    }
}
