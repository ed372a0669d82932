/*
 * Provides a base fragment whose view is the root of a binding built by the subclass's
 * initBinding, plus a status bar helper that acts on a given activity's window. It shows a titled
 * alert whose confirm button can also call AppManager to finish an activity. It uses the same
 * looping progress dialog pattern as the activity base: the Dialog and its AnimationDrawable are
 * kept in fields, so dismiss, called from onDestroy, can close the dialog and stop the animation.
 */
package com.calrevex.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CommonFragment<T : ViewBinding> : Fragment() {

    /**
     * Reassigned on each onCreateView, so it refers to the most recent view.
     */
    protected lateinit var binding: T
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflater and container are unused, so initBinding must inflate the binding itself.
        binding = initBinding()
        return binding.root
    }

    override fun onDestroy() {
        // Closes a progress dialog that is still showing before the fragment is destroyed.
        dismiss()
        super.onDestroy()
    }

    protected fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Returns 0 when the platform dimen cannot be found.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
        return result
    }

    /**
     * Works on the passed activity's window. true sets LIGHT_STATUS_BAR for dark icons, false
     * resets to fullscreen and stable layout, and both replace all other flags.
     */
    protected fun setAndroidNativeLightStatusBar(context: Activity, dark: Boolean) {
        val window = context.window
        val decorView: View = window.decorView
        if (dark) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    abstract fun initBinding(): T

    fun showDialog(msg: String) {
        // With lx 0, the confirm button only closes the dialog.
        showDialog(msg, 0)
    }

    fun showDialog(msg: String, lx: Int) {
        try {
            alertDialog = AlertDialog.Builder(activity)
                .setTitle("提示")
                .setPositiveButton("确定") { dialog, which ->
                dialog.cancel()
                // Only lx 1 also calls AppManager's no-argument finishActivity after the dialog is
                // cancelled.
                if (lx == 1) {
                    AppManager.getInstance().finishActivity()
                }
            }
                .create()
            alertDialog?.apply {
                // The message is set on the created dialog rather than on the builder; each call
                // replaces alertDialog with a new one.
                setMessage(msg)
                show()
            }
        } catch (e: Exception) {
            // Any exception from building or showing the alert is printed, and the method returns
            // without a dialog.
            e.printStackTrace()
            return
        }
    }

    private var animationDrawable: AnimationDrawable? = null
    private var mDialog: Dialog? = null
    val dialog: Dialog?
        get() = mDialog

    fun progressDialog(message: String?) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.base_progress_view, null)
        val progress: ImageView = dialogView.findViewById(R.id.progress_view)
        val msg: TextView = dialogView.findViewById(R.id.tv_message)
        if (null != message && message.isNotEmpty()) {
            msg.visibility = View.VISIBLE
            msg.text = message
        } else {
            msg.visibility = View.GONE
        }
        progress.setImageResource(R.drawable.base_progress_dialog_loding)
        // The cast throws unless the drawable is an animation list; setting isOneShot to false
        // makes it loop.
        animationDrawable = progress.drawable as AnimationDrawable
        animationDrawable?.apply {
            isOneShot = false
            start()
        }
        // Replaces any earlier dialog reference, so dismiss closes only the latest dialog.
        mDialog = Dialog(requireActivity()).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(dialogView)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismiss() {
        // Stops the animation only while the dialog is showing.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
            animationDrawable?.stop()
        }
    }
}
