/*
 * Runs the login screen, offering either ID-and-password login with a local captcha and a per-ID
 * lockout, or gesture login that replays a stored gesture string as the password. Both paths post
 * a LoginApi request and end in success(), which saves the entered ID, sets User.token,
 * User.alertData and the "token" header, then finishes the screen or opens another activity. State
 * shared between steps lives in SharedUtil preferences: failure counters, a lock timestamp, the
 * saved ID and the imei. initView wires all listeners once, and onStart looks up the device's IP
 * on every start.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.calrevex.base.http.exception.ResultException
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityLoginBinding
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.http.api.IpAddrApi
import com.calrevex.fxry.http.api.LoginApi
import com.calrevex.fxry.utils.CodeUtil
import com.calrevex.fxry.utils.CopyUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.gesturelock.view.GesturePreference
import com.calrevex.http.EasyConfig
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call
import java.util.Locale

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Holds the current captcha text; each createBitmap() call replaces it, so the image and the
     * expected code stay paired.
     */
    val codeutil = CodeUtil.getInstance()
    /**
     * Stays false until the server answers a password login with code 502; from then on login()
     * also requires the captcha.
     */
    var isCode = false
    override fun initBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    /**
     * Tracks the password field's state; the initial true matches a field that starts masked.
     */
    private var isHidePwd = true
    /**
     * Taken from the launching intent with a default of 2. A value of 0 locks the ID field and
     * requires it to match the saved ID, and the value is sent as the login type.
     */
    private var dwphone = 2//0:定位手机登录

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        // Pre-fills both ID views with the ID saved by the last successful login.
        val sfz = SharedUtil.getString(this, "sfzhm")
        if (!sfz.isNullOrEmpty()) {
            binding.loginId.setText(sfz)
            binding.loginIdShow.setText(sfz)
        }
        binding.loginBtnCommit.setOnClickListener {
            login()
        }
        binding.yzmIv.setImageBitmap(codeutil.createBitmap())
        binding.yzmIv.setOnClickListener {
            binding.yzmIv.setImageBitmap(codeutil.createBitmap())
        }
        // When the value is 0 the ID field is made non-focusable, so the user cannot edit the
        // pre-filled ID.
        dwphone = intent.getIntExtra("dwphone", 2)
        if (dwphone == 0) {
            binding.loginId.isFocusable = false
        }
        val imei = SharedUtil.getString(this, "imei")
        binding.sbh.text = "设备号：$imei"
        binding.sbh2.text = "设备号：$imei"
        binding.banbenhao.text = "版本号：" + getVersionName()
        binding.banbenhao2.text = "版本号：" + getVersionName()

        //密码显示隐藏
        val drawables = binding.loginPwd.compoundDrawables
        // compoundDrawables are ordered left, top, right, bottom, so index 2 is the right-hand
        // icon the layout supplies.
        val drawableWidth = drawables[2].bounds.width()
        val resid = R.mipmap.eye_open
        // setCompoundDrawables uses each drawable's existing bounds, so the open-eye icon copies
        // the original icon's bounds to be drawn at the same size.
        val drawable = ContextCompat.getDrawable(this, resid)
        if (drawable != null) {
            drawable.bounds = drawables[2].bounds
        }
        binding.loginPwd.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Left edge of the icon's hit area. For example, a width of 600, an icon width of
                // 48 and right padding of 24 give 528, so an ACTION_UP with x between 528 and 600
                // toggles masking.
                val rightBorder = v.width - drawableWidth - v.getPaddingRight()
                if (event.x < v.width && event.x > rightBorder && event.y > 0 && event.y < v.height) {
                    isHidePwd = !isHidePwd
                    if (isHidePwd) {
                        binding.loginPwd.setCompoundDrawables(
                            drawables[0],
                            drawables[1],
                            drawables[2],
                            drawables[3]
                        )
                        binding.loginPwd.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    } else {
                        binding.loginPwd.setCompoundDrawables(
                            drawables[0],
                            drawables[1],
                            drawable,
                            drawables[3]
                        )
                        binding.loginPwd.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
            // Returning false lets the EditText still process the touch, so focus and cursor
            // placement keep working.
            false
        }
        val gestp = GesturePreference(this)
        val ssmm = gestp.ReadStringPreference()
        // With no stored gesture, the gesture switch is forced off and only the password layout
        // shows. With a stored gesture, the gesture layout shows only if the switch is on.
        if (ssmm.isNullOrEmpty()) {
            SharedUtil.putBoolean(this, "ssmmSwitch", false)
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginLayoutSsmm.visibility = View.GONE
        } else {
            if (SharedUtil.getBoolean(this, "ssmmSwitch", false)) {
                binding.loginLayout.visibility = View.GONE
                binding.loginLayoutSsmm.visibility = View.VISIBLE
            }
        }
        binding.mmlogin.setOnClickListener {
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginLayoutSsmm.visibility = View.GONE
        }
        // The listener gets whether the drawn gesture matched locally. A mismatch resets the view
        // and sends no request.
        binding.gesturelock.setGestureEventListener {
            if (!it) {
                binding.gesturelock.resetView()
                shortToast("手势密码错误")
                return@setGestureEventListener
            }
            // Sends the saved ID and the stored gesture string as the password with type 1.
            // Success follows the same path as password login.
            EasyHttp.post(this)
                .api(LoginApi().setId(sfz).setPassword(ssmm).setType(1).setImei(BaseEntity.getInstance().imei))
                .request(object : HttpCallback<HttpData<LoginApi.Bean>>(this) {
                    override fun onSucceed(result: HttpData<LoginApi.Bean>) {
                        success(result)
                    }

                    override fun onFail(e: Exception?) {
                        binding.gesturelock.resetView()
                        binding.loginCode.setText("")
                        binding.yzmIv.setImageBitmap(codeutil.createBitmap())
                        if (e is ResultException) {
                            // Gesture failures are counted under a key derived from the stored
                            // gesture string. The check uses the count read before the increment,
                            // so the fifth 502 (stored count 4) falls back to the password layout.
                            if (e.httpData.code == 502) {
                                val cs = SharedUtil.getInt(this@LoginActivity, ssmm + "_sscs")
                                SharedUtil.putInt(this@LoginActivity, ssmm + "_sscs", cs + 1)
                                if (cs >= 4) {
                                    shortToast("错误次数超过上限，请使用密码登录")
                                    binding.loginLayout.visibility = View.VISIBLE
                                    binding.loginLayoutSsmm.visibility = View.GONE
                                    return
                                }
                            }
                        }
                        // Reached for every other failure, and for 502s below the limit, so the
                        // base callback handles them.
                        super.onFail(e)
                    }
                })

        }
        // Registers a callback with a limit of 5 for local mismatches; it switches to the password
        // layout just as the server-side limit does.
        binding.gesturelock.setGestureUnmatchedExceedListener(5) {
            shortToast("错误次数超过上限，请使用密码登录")
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginLayoutSsmm.visibility = View.GONE
        }
        // Both copy buttons read the device number from sbh, stripping the label prefix before
        // copying.
        binding.copy.setOnClickListener {
            val sbh = binding.sbh.text.toString().replace("设备号：", "")
            CopyUtil.copy(sbh, this)
            showDialog("复制成功", sbh)
        }
        binding.copy2.setOnClickListener {
            val sbh = binding.sbh.text.toString().replace("设备号：", "")
            CopyUtil.copy(sbh, this)
            showDialog("复制成功", sbh)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart. Only a successful, non-null result changes User.ip, and failures
        // are ignored here.
        EasyHttp.get(this)
            .api(IpAddrApi())
            .request(object : HttpCallback<IpAddrApi.Bean>(this) {
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(result: IpAddrApi.Bean?) {
                    if (result != null)
                        User.ip = result.origin
                }

                override fun onFail(e: Exception?) {

                }

                override fun onEnd(call: Call?) {

                }

            })

    }

    private fun login() {
        val id = binding.loginId.text.toString()
        // showError appears to report an empty field and stop the login. Each field is checked in
        // order: ID, password, then captcha.
        if (showError(binding.loginId, "请输入身份证号码")) {
            return
        }
        if (dwphone == 0) {
            val sfz = SharedUtil.getString(this, "sfzhm")
            if (sfz.isNullOrEmpty()) {
                binding.loginId.error = "请使用绑定的定位手机登录使用"
                return
            }
            if (sfz != id) {
                binding.loginId.error = "请输入定位手机绑定的身份证号码登录使用"
                return
            }
        }
        val password = binding.loginPwd.text.toString()
        if (showError(binding.loginPwd, "请输入密码")) {
            return
        }
        // Spaces are removed and both sides are lowercased with Locale.ROOT, so "a B 3" matches
        // "Ab3". A mismatch draws a new captcha, so the old answer becomes invalid.
        if (isCode) {
            val code = binding.loginCode.text.toString().replace(" ", "")
            if (showError(binding.loginCode, "请输入验证码")) {
                return
            }
            if (code.lowercase(Locale.ROOT) != codeutil.code.lowercase(Locale.ROOT)) {
                binding.yzmIv.setImageBitmap(codeutil.createBitmap())
                fitFocus(binding.loginCode)
                binding.loginCode.error = "验证码输入错误"
                return
            }
        }
        // Lockout is per entered ID. Once five failures are stored, login is refused for 10
        // minutes after the saved timestamp. For example, a lock set 3 minutes ago gives minter =
        // 3 and a "7 minutes" message. After 10 minutes the counter returns to 0 and the attempt
        // proceeds.
        val cnt = SharedUtil.getInt(this, "${id}_cs")
        if (cnt >= 5) {
            val time = SharedUtil.getLong(this, "${id}_time")
            val dqsj = System.currentTimeMillis()
            val minter = (dqsj - time) / 1000 / 60
            if (minter < 10) {
                shortToast("账号锁定中，请${10 - minter}分钟后登录")
                return
            } else {
                SharedUtil.putInt(this, "${id}_cs", 0)
            }
        }
        EasyHttp.post(this)
            .api(
                LoginApi().setId(id).setPassword(password).setType(dwphone)
                    .setImei(BaseEntity.getInstance().imei)
            )
            .request(object : HttpCallback<HttpData<LoginApi.Bean>>(this) {
                // A successful login clears this ID's failure counter before continuing.
                override fun onSucceed(result: HttpData<LoginApi.Bean>) {
                    SharedUtil.putInt(this@LoginActivity, "${id}_cs", 0)
                    success(result)
                }

                override fun onFail(e: Exception) {
                    binding.loginCode.setText("")
                    binding.yzmIv.setImageBitmap(codeutil.createBitmap())
                    Toast.makeText(this@LoginActivity, e.message, Toast.LENGTH_SHORT).show()
                    if (e is ResultException) {
                        // A 501 code clears the password and marks the ID field as wrong.
                        if (e.httpData.code == 501) {
                            binding.loginPwd.setText("")
                            fitFocus(binding.loginId)
                            binding.loginId.error = "请输入正确的身份证号码"
                        } else if (e.httpData.code == 502) {
                            isCode = true
                            binding.codeLayout.visibility = View.VISIBLE
                            val id = binding.loginId.text.toString()
                            val cs = SharedUtil.getInt(this@LoginActivity, "${id}_cs")
                            SharedUtil.putInt(this@LoginActivity, "${id}_cs", cs + 1)
                            if (cs >= 4) {
                                val sj = System.currentTimeMillis()
                                SharedUtil.putLong(this@LoginActivity, "${id}_time", sj)
                                shortToast("密码错误已达5次以上，账号锁定，请10分钟后在试！")
                            } else {
                                binding.loginPwd.error = "请输入正确的密码"
                            }
                            fitFocus(binding.loginPwd)
                        }
                    }
                }

            })
    }

    /**
     * Shared by both login paths. It stores whatever is in the ID field as the remembered ID, so
     * gesture login re-saves the pre-filled value.
     */
    fun success(result: HttpData<LoginApi.Bean>) {
        SharedUtil.putString(this, "sfzhm", binding.loginId.text.toString())
        User.token = result.data.token
        User.alertData = result.data.alertData
        // Adds the token as a default header so later EasyHttp requests carry it.
        EasyConfig.getInstance().addHeader("token", result.data?.token)
        // With the default type 2 and an imei in the response, the imei is saved and the screen
        // just closes without opening another activity. Otherwise xgmm == 1 opens XgmmActivity,
        // and anything else opens MainActivity.
        if (dwphone == 2 && result.data.imei != null) {
            SharedUtil.putString(this, "imei", result.data.imei)
            shortToast("设备号已恢复，请重新启动！")
            finish()
            return
        } else if (result.data.xgmm != null && result.data.xgmm == 1) {
            val intent = Intent(this@LoginActivity, XgmmActivity::class.java)
            intent.putExtra("xgmm", 1)
            startActivity(intent)
        } else
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
        finish()
    }

    /**
     * Falls back to an empty string if the package info cannot be read, so the version label still
     * shows its prefix.
     */
    private fun getVersionName(): String {
        try {
            val manager: PackageManager = packageManager
            val info: PackageInfo = manager.getPackageInfo(packageName, 0)
            return info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
