/*
 * Gives activities a shared base: each instance registers with AppManager when created and
 * unregisters when destroyed, and the subclass supplies the layout ID and view setup. onCreate
 * must set the content view before calling initView, so subclasses can look up views there. Status
 * bar helpers write window flags and systemUiVisibility directly, so the helper called last wins.
 * ProgressDialog and dismiss share the mDialog and animationDrawable fields, so only the most
 * recent loading dialog is tracked.
 */
package com.calrevex.fxry.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calrevex.base.AppManager
import com.calrevex.fxry.R

abstract class CommonActivity : AppCompatActivity() {
    /**
     * Latest loading dialog from ProgressDialog; stays null until the first call, which dismiss
     * tolerates.
     */
    private var mDialog: Dialog? = null
    /**
     * Frame animation of the current dialog's image; dismiss stops it only while the dialog is
     * showing.
     */
    private var animationDrawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        // Must run before initView, or subclass view lookups in initView find no inflated views.
        setContentView(setContentLayout())
        initView()
    }

    protected fun alterStatusBar() {
    }

    /**
     * 绑定控件
     * 设置监听
     * ....
     */
    abstract fun initView()

    /**
     * 布局ID
     */
    abstract fun setContentLayout(): Int


    /**
     * 关闭销毁 Activity
     */
    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().finishActivity(this)
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    protected fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the resource is absent, leaving the result at 0.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * 板沉浸式状态栏
     */
    protected fun setStatusBarColor() {
        // On API 21+, drawing the bar background and clearing the translucent flag lets
        // statusBarColor apply; the layout flags let content extend beneath the now transparent
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // Below API 21 there is no statusBarColor, so translucent status and navigation flags
            // are OR-ed into the existing window attributes.
            val attributes = window.attributes
            val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            val flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            attributes.flags = attributes.flags or flagTranslucentStatus or flagTranslucentNavigation
            window.attributes = attributes
        }
    }

    /**
     * 设置状态栏字体图标颜色
     *
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
    fun setAndroidNativeLightStatusBar(dark: Boolean) {
        // Both branches replace the whole systemUiVisibility value instead of OR-ing, so flags set
        // earlier by setStatusBarColor or setStatusBarVisible are overwritten.
        val decorView = window.decorView
        if (dark) {
            // LIGHT_STATUS_BAR draws dark icons and text; this branch drops LAYOUT_STABLE.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            //还原
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 设置 View 的现实模式，达到全
     *
     * @param show
     */
    protected fun setStatusBarVisible(show: Boolean) {
        // Below JELLY_BEAN the call changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (show) {
                val decorView = window.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
            } else {
                // Hiding adds SYSTEM_UI_FLAG_FULLSCREEN; both branches keep LAYOUT_FULLSCREEN so
                // content stays laid out under the bar either way.
                val decorView = window.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
            }
        }
    }

    fun ProgressDialog(message: String?) {
        dismiss()
        val mFactory = LayoutInflater.from(this)
        val mView: View = mFactory.inflate(R.layout.progress_view, null)
        val v: ImageView = mView.findViewById(R.id.progress_view)
        val tv_message = mView.findViewById(R.id.tv_message) as TextView
        // A null or empty message hides the text view, leaving only the animation.
        if (message == null || message.isEmpty()) {
            tv_message.visibility = View.GONE
        } else {
            tv_message.visibility = View.VISIBLE
            tv_message.text = message
        }

        v.setImageResource(R.drawable.progress_dialog_loding)
        // The cast requires progress_dialog_loding to yield an AnimationDrawable; any other
        // drawable throws ClassCastException.
        animationDrawable = v.drawable as AnimationDrawable
        // isOneShot false makes the frames loop until dismiss stops them.
        animationDrawable?.isOneShot = false
        animationDrawable?.start()
        // Each call closes the earlier dialog and builds a new one, which dismiss() reaches.
        mDialog = Dialog(this)
        mDialog?.setContentView(mView)
        //点击外围不可以取消
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.show()
    }

    fun dismiss() {
        // Comparing with true treats a null dialog as not showing, so dismiss before any
        // ProgressDialog call does nothing.
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
            animationDrawable?.stop()
        }
    }

}
