/*
 * Shows a screen that either sets a new gesture password or checks one, chosen by the intent extra
 * "type". In setting mode the view asks for two matching drawings, then the password is posted
 * through SsmmApi. On success the title's back button is hidden, and the screen then waits for the
 * user to draw the new password to unlock. That hidden button also stands as the success flag read
 * by onEnd and onBackPressed. In checking mode, a correct drawing closes the screen. Too many
 * wrong drawings clear the stored password and the switch.
 */
package com.calrevex.fxry.activity

import android.view.View
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityGestureLockBinding
import com.calrevex.fxry.http.api.SsmmApi
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.gesturelock.view.GesturePreference
import com.calrevex.gesturelock.view.listener.GesturePasswordSettingListener
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

//手势密码实现
class GestureLockActivity : BaseActivity<ActivityGestureLockBinding>() {
    override fun initBinding(): ActivityGestureLockBinding {
        return ActivityGestureLockBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)

        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "图形密码"

        binding.layoutTitle.titleRightBtnLayout.setOnClickListener { binding.gesturelock.resetView() }
        // Any value other than 1, including the default 0 when the extra is absent, leaves the
        // view in checking mode.
        if (intent.getIntExtra("type", 0) == 1) {   //type=1是设置手势密码，否则是验证手势密码
            binding.gesturelock.setInPasswordSettingMode() //只在设置密码时调用，平常请勿使用
        }
        binding.gesturelock.setGesturePasswordSettingListener(object : GesturePasswordSettingListener() {
            override fun onSuccess() {
                //提交接口
                EasyHttp.post(this@GestureLockActivity)
                    .api(SsmmApi().setPassword(binding.gesturelock.password))
                    .request(object : HttpCallback<HttpData<Any>>(this@GestureLockActivity) {
                        override fun onSucceed(result: HttpData<Any>) {
                            shortToast(this@GestureLockActivity, "密码设置成功!")
                            binding.layoutTitle.norBtnTohome.visibility = View.INVISIBLE
                            binding.tvState.text = "请输入手势密码解锁!"
                        }

                        // onEnd follows the request. Only onSucceed hides the back button, so a
                        // still-visible button means the upload did not succeed. The locally
                        // stored gesture is then removed so it cannot drift from the server, and
                        // the screen closes.
                        override fun onEnd(call: Call?) {
                            super.onEnd(call)
                            if(binding.layoutTitle.norBtnTohome.visibility != View.INVISIBLE){
                                shortToast(this@GestureLockActivity,"网络错误!")
                                GesturePreference(this@GestureLockActivity).removeStringPreference()
                                finish()
                            }
                        }
                    })
            }

            override fun onFail() {
                binding.tvState.text = "与上一次绘制不一致，请重新绘制"
            }

            // len is the number of points joined. For example, 3 points fail the test, show the
            // retry message and return false, while 4 points are accepted and the view waits for
            // the second drawing.
            override fun onFirstInputComplete(len: Int): Boolean {
                return if (len > 3) {
                    binding.tvState.text = "再次绘制手势密码"
                    true
                } else {
                    binding.tvState.text = "最少连接4个点，请重新输入!"
                    false
                }
            }

        })

        binding.gesturelock.setGestureEventListener { isSuccess ->
            if (!isSuccess) {
                binding.gesturelock.resetView()
                shortToast(this@GestureLockActivity, "手势密码错误")
                return@setGestureEventListener
            }
            shortToast(this@GestureLockActivity, "解锁成功!")
            finish()
        }

        // The view gets the limit of 5. When it is passed, the "ssmmSwitch" flag is turned off
        // along with the stored gesture, so the lock no longer applies.
        binding.gesturelock.setGestureUnmatchedExceedListener(5) {
            SharedUtil.putBoolean(this@GestureLockActivity,"ssmmSwitch",false)
            GesturePreference(this@GestureLockActivity).removeStringPreference()
            shortToast(this@GestureLockActivity, "错误次数超过上限，手势密码清除!")
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After a successful setup the button is invisible, so Back is ignored until the user
        // unlocks with the new gesture.
        if(binding.layoutTitle.norBtnTohome.visibility == View.INVISIBLE) return
        super.onBackPressed()
    }
}
