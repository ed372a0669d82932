/*
 * Shows one record received as a GJiaoyuxx parcelable under "data" by copying its fields into text
 * views. Null or empty strings display as blank text.
 */
package com.calrevex.fxry.activity

import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityJyxxShowBinding
import com.calrevex.fxry.http.model.GJiaoyuxx

class JyxxShowActivity : BaseActivity<ActivityJyxxShowBinding>() {
    override fun initBinding() = ActivityJyxxShowBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        binding.layoutTitle.tvTitle.text = "教育学习"
        val bean =
            intent.getParcelableExtra<GJiaoyuxx>("data")!!
        // jyxxsj must be non-null with at least three elements, which are joined with "-" and no
        // padding. For example, 1, 2 and 3 become "1-2-3".
        binding.jyxxShowTime.text = bean.jyxxsj!![0].toString() + "-" + bean.jyxxsj!![1] + "-" + bean.jyxxsj!![2]
        binding.jyxxShowFs.text = if (bean.jyxxfs.isNullOrEmpty()) "" else bean.jyxxfs
        binding.jyxxShowNr.text = if (bean.jyxxzynr.isNullOrEmpty()) "" else bean.jyxxzynr
        binding.jyxxShowJd.text = if (bean.jyxxjd.isNullOrEmpty()) "" else bean.jyxxjd
        binding.jyxxShowDd.text = if (bean.jyxxdd.isNullOrEmpty()) "" else bean.jyxxdd
        binding.jyxxShowZzdw.text = if (bean.zzdw.isNullOrEmpty()) "" else bean.zzdw
        // The hour and minute parts are each optional. xxsj 2 with a null xxmin shows "2时", and
        // two nulls show empty text.
        var xxsj = if (bean.xxsj == null) "" else bean.xxsj.toString() + "时"
        var xxmin = if (bean.xxmin == null) "" else bean.xxmin.toString() + "分"
        binding.jyxxShowXxsc.text = "$xxsj$xxmin"
    }
}
