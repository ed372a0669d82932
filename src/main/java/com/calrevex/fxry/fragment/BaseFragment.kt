/*
 * Gives fragments a shared base: the layout comes from the subclass, and getPost sends a
 * token-authenticated POST through EasyHttp and dispatches the parsed JSON to overridable
 * onSuccess overloads. For request codes below 1000, onStart and onCompleted adjust the dialogInt
 * counter, so overlapping requests share one loading dialog. Failures surface through showDialog
 * alerts. After completion, getPost calls onfinish for every code.
 */
package com.calrevex.fxry.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calrevex.fxry.R
import com.calrevex.fxry.base.AppManager
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.http.EasyHttp
import com.calrevex.http.callback.CallBack
import com.calrevex.http.exception.ApiException
import com.calrevex.http.request.PostRequest

abstract class BaseFragment : Fragment() {
    /**
     * Counts in-flight requests with code below 1000. Example: two requests start, 0→1 shows the
     * dialog and 1→2 does not; completions go 2→1 (dialog stays) and 1→0 (dismissed).
     */
    protected var dialogInt = 0
    private var dialog: AlertDialog? = null
    private var mDialog: Dialog? = null
    private var animationDrawable: AnimationDrawable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(setContentLayout(), container, false)
    }


    abstract fun setContentLayout(): Int

    /**
     * lx 1 finishes all activities through AppManager, lx 2 calls finishActivity(), and any other
     * value only closes the alert.
     */
    public fun showDialog(msg: String?, lx: Int) {
        try {
            dialog = AlertDialog.Builder(activity)
                .setTitle("提示")
                .setPositiveButton(
                    "确定"
                ) { di, _ ->
                    di.cancel()
                    if (lx == 1) {
                        AppManager.getInstance().finishAllActivity()
                    } else if (lx == 2) {
                        AppManager.getInstance().finishActivity()
                    }
                }
                .create()
            dialog?.setMessage(msg)
            dialog?.show()
        } catch (e: Exception) {
            // Failures while building or showing the alert are only printed, so the caller never
            // sees an exception.
            e.printStackTrace()
        }
    }


    /**
     * getPost calls this only when dialogInt is 0, which keeps overlapping requests to a single
     * dialog.
     */
    fun ProgressDialog() {
        val mFactory = LayoutInflater.from(requireActivity())
        val mView = mFactory.inflate(R.layout.progress_view, null)
        val iv = mView.findViewById<ImageView>(R.id.progress_view)
        iv.setImageResource(R.drawable.progress_dialog_loding)
        // The cast requires progress_dialog_loding to be an AnimationDrawable, or it throws
        // ClassCastException.
        animationDrawable = iv.drawable as AnimationDrawable
        animationDrawable?.setOneShot(false)
        animationDrawable?.start()
        mDialog = Dialog(requireActivity())
        mDialog?.setContentView(mView)
        //点击外围不可以取消
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.show()
    }

    fun dismiss() {
        // Reached from onCompleted only after a matching onStart created the dialog through
        // ProgressDialog.
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
            animationDrawable?.stop()
        }
    }

    protected fun getPost(
        key: String,
        map: Map<String?, String?>?,
        code: Int,
        isRefresh: Boolean
    ) {
        val postRequest = EasyHttp.post(
            Consts.getUrl(
                key
            )
        );
        (postRequest.params(map) as PostRequest).headers("token", User.token)
            .execute(object : CallBack<String?>() {
                override fun onStart() {
                    // Codes of 1000 or more run silently: no dialog and no change to dialogInt.
                    if (code < 1000) {
                        if (dialogInt == 0) {
                            ProgressDialog()
                        }
                        dialogInt++
                    }
                }

                override fun onError(e: ApiException) {
                    // lx 0 means the alert closes no activity.
                    showDialog("网络请求异常", 0)
                }

                override fun onSuccess(t: String?) {
                    // A null or empty body shows an alert and returns, so neither onSuccess
                    // overload runs.
                    if (t == null || t.isEmpty()) {
                        showDialog("请求失败", 0)
                        return
                    }
                    val parser = JsonParser() //创建JSONParser
                    try {
                        // JSON primitives and JSON null match neither branch and are dropped
                        // without notice.
                        val element=parser.parse(t) //创建JsonElement
                        if (element.isJsonObject) {
                            val jsonObject=element.asJsonObject //得到JsonObject
                            onSuccess(jsonObject, code, isRefresh)
                        } else if (element.isJsonArray) {
                            val jsonArray = element.asJsonArray //得到JsonArray
                            onSuccess(jsonArray, code, isRefresh)
                        }
                    } catch (e: Exception) {
                        // Parse errors and exceptions thrown by subclass onSuccess overrides both
                        // end up here and are shown as an alert.
                        e.printStackTrace()
                        showDialog(e?.message, 0)
                    }
                }

                override fun onCompleted() {
                    // Uses the same condition as onStart so increments and decrements stay
                    // balanced.
                    if (code < 1000) {
                        dialogInt--
                        if (dialogInt == 0) {
                            dismiss()
                        }
                    }
                    // Runs for every code, including those of 1000 or more that skip the dialog.
                    onfinish()
                }
            })
    }

    open fun onfinish() {}


    /**
     * code tells apart the requests one subclass sends; isRefresh is passed through unchanged from
     * getPost.
     */
    open fun onSuccess(array: JsonArray, code: Int, isRefresh: Boolean) {}

    /**
     * Receives object responses; arrays go to the JsonArray overload above.
     */
    open fun onSuccess(obj: JsonObject, code: Int, isRefresh: Boolean) {}


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    protected fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // A resource ID of 0 means the lookup failed, so the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }


    /**
     * Empty hooks that subclasses may override; nothing shown here calls them.
     */
    open fun OnRefresh() {}
    open fun OnLoad() {}

}
