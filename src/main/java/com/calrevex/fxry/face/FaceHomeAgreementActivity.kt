/*
 * Static screen that pads its top layout by the status bar height, sets the title text and closes
 * when the title bar's home button is tapped.
 */
package com.calrevex.fxry.face

import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityFaceHomeAgreementBinding

class FaceHomeAgreementActivity : BaseActivity<ActivityFaceHomeAgreementBinding>() {
    override fun initBinding(): ActivityFaceHomeAgreementBinding {
        return ActivityFaceHomeAgreementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        binding.layoutTitle.tvTitle.text="人脸采集协议"
    }
}
