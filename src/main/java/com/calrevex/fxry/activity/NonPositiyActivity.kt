/*
 * Shows the screen for a device that cannot be used: a reason chosen from the type extra and the
 * user's jzbm, the app version, and the device IMEI, which it also stores under "imei" and lets
 * the user copy. Both the login button and five quick taps on the message clear the gesture
 * preference, open LoginActivity with dwphone set to 2 and close this screen.
 */
package com.calrevex.fxry.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityNonPositiyBinding
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.utils.CopyUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.gesturelock.view.GesturePreference

class NonPositiyActivity : BaseActivity<ActivityNonPositiyBinding>() {
    private val activity = this
    // 多次触发上次点击的时间
    private val mHints = LongArray(5)
    override fun initBinding(): ActivityNonPositiyBinding {
        return ActivityNonPositiyBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing type extra counts as 0 and shows the unregistered message; any other value
        // checks jzbm instead, where null or blank becomes "" and shows the unbound message, while
        // a non-empty value leaves ts as laid out.
        if (intent.getIntExtra("type", 0) == 0) {
            binding.ts.text = "设备未注册"
        } else {
            val user = User.getUser()
            var jzbm = user.jzbm
            if (null == jzbm || jzbm.isBlank()) {
                jzbm = ""
            } else {
                jzbm = user.jzbm
            }
            if (jzbm!!.isEmpty()) {
                //未绑定人员
                binding.ts.text = "设备未绑定人员，请绑定人员后重启使用"
            }
        }

        //版本号
        binding.bbh.text = "当前版本号：" + this.versionName

        //设备号
        val imei = BaseEntity.getInstance().imei
        binding.sbhLayout.visibility = View.VISIBLE
        binding.sbh.text = "设备号：$imei"
        // The IMEI is saved under the key imei each time this screen is built.
        SharedUtil.putString(activity, "imei", imei)
        //复制
        binding.copy.setOnClickListener {
            // Strips the label prefix so that only the IMEI is copied and shown in the dialog.
            val sbh =binding.sbh.text.toString().replace("设备号：","")
            CopyUtil.copy(sbh,activity)
            activity.showDialog("复制成功",sbh)
        }
        //手势密码
        binding.goToLogin.setOnClickListener {
            GesturePreference(this).removeStringPreference()
            val intent = Intent(this,LoginActivity::class.java)
            intent.putExtra("dwphone",2)
            this.startActivity(intent)
            this.finish()
        }

        binding.ts.setOnClickListener {
           onDisplaySettingButton()
        }
    }

    private fun onDisplaySettingButton() {
        //2秒内连续点击5次使用手机登录
        // 将mHints数组内的所有元素左移一个位置
        System.arraycopy(mHints, 1, mHints, 0, mHints.size - 1)
        //获得当前系统已经启动的时间
        mHints[mHints.size - 1] = SystemClock.uptimeMillis()
        // Triggers when the oldest of the five stored times is within 2000 ms of now; for example,
        // taps at 10000, 10400, 10900, 11500 and 11900 ms give 11900 - 10000 = 1900, so login
        // opens.
        if (SystemClock.uptimeMillis() - mHints[0] <= 2000) {

            GesturePreference(this).removeStringPreference()
            val intent = Intent(this,LoginActivity::class.java)
            intent.putExtra("dwphone",2)
            this.startActivity(intent)
            this.finish()
        }
    }

    private val versionName: String
        get() {
            // Any failure, including a null versionName hitting !!, is caught and yields an empty
            // string.
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionName!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

}
