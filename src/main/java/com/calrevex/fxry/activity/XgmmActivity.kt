/*
 * Provides a password-change screen. An intent flag of 1 puts it in forced mode: it shows a hint,
 * and the title back button gives a toast instead of leaving. Save runs the field checks first and
 * sends the request only when they all pass. The request posts the old and new passwords. On
 * success it opens LoginActivity and finishes. On failure, code 501 is shown on the old-password
 * field.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.view.View
import com.calrevex.base.http.exception.ResultException
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityXgmmBinding
import com.calrevex.fxry.http.api.XgmmApi
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.fxry.utils.StringUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

class XgmmActivity : BaseActivity<ActivityXgmmBinding>() {

    override fun initBinding(): ActivityXgmmBinding {
        return ActivityXgmmBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra defaults to 0, which is the normal mode where back simply finishes.
        val xgmm = intent.getIntExtra("xgmm", 0)
        SoftHideKeyBoardUtil.assistActivity(this)
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)

        binding.layoutTitle.norBtnTohome.setOnClickListener {

            if (xgmm == 1) {
                shortToast(this, "请修改初始化密码后使用")
            } else {
                finish()
            }
        }
        binding.layoutTitle.tvTitle.text = "修改密码"
        if (xgmm == 1) {
            binding.cshts.visibility = View.VISIBLE
        } else {
            binding.cshts.visibility = View.GONE
        }
        binding.saveBtn.setOnClickListener {

            if (verification()){
                save()
            }
        }
    }

    /**
     * 密码验证
     * @return boolean 是否验证通过
     */
    private fun verification(): Boolean {
        // Checks run in order: old empty, new empty, new format, new equal to old, repeat empty,
        // repeat mismatch. The first failure returns false, so only one field shows an error at a
        // time.
        if (showError(binding.tvXgmmYmm, "原密码不能为空")) {
            return false
        }
        if (showError(binding.tvXgmmXmm, "新密码不能为空")) {
            return false
        }
        if (!StringUtil.isPassword(binding.tvXgmmXmm.text.toString())) {
            fitFocus(binding.tvXgmmXmm)
            binding.tvXgmmXmm.error = "新密码必须包含字母、数字"
            return false
        } else if (binding.tvXgmmYmm.text.toString() == binding.tvXgmmXmm.text.toString()) {
            fitFocus(binding.tvXgmmXmm)
            binding.tvXgmmXmm.error = "新密码与原密码一致，请重新输入"
            return false
        } else if (showError(binding.tvXgmmCfxmm, "重复新密码不能为空")) {
            return false
        } else if (binding.tvXgmmXmm.text.toString() != binding.tvXgmmCfxmm.text.toString()) {
            fitFocus(binding.tvXgmmCfxmm)
            binding.tvXgmmCfxmm.error = "2次新密码输入不一致"
            return false
        } else {
            return true
        }
    }

    /**
     * 保存
     */
    private fun save() {
        EasyHttp.post(this).api(XgmmApi().setPsd(binding.tvXgmmYmm.text.toString()).setNewPsd(binding.tvXgmmXmm.text.toString())).
        request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(result: HttpData<Any>) {
                shortToast(this@XgmmActivity, "修改成功，请重新登录")
                val intent = Intent(this@XgmmActivity, LoginActivity::class.java)
                // LoginActivity is started with "dwphone" set to 0.
                intent.putExtra("dwphone", 0)
                startActivity(intent)
                finish()
            }

            override fun onFail(e: Exception) {
                // Only a ResultException with code 501 puts the server's message on the
                // old-password field; every other failure goes to the base callback's handling.
                if (e is ResultException && e.httpData.code == 501) {
                    fitFocus(binding.tvXgmmYmm)
                    binding.tvXgmmYmm.error = e.message
                } else {
                    super.onFail(e)
                }

            }


        })
    }


}
