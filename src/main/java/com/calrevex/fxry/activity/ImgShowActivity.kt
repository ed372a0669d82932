/*
 * Shows one image full screen, taking its filename from the "filename" extra set by
 * GyhdShowActivity. It builds the same showimg URL and uses the same branching as the thumbnails:
 * a token-header GlideUrl for http or pre-Q devices, and otherwise a content Uri.
 */
package com.calrevex.fxry.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.calrevex.base.utils.UriUtils
import com.calrevex.base.utils.VersionUtils
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityImgShowBinding

class ImgShowActivity : BaseActivity<ActivityImgShowBinding>() {
    override fun initBinding() = ActivityImgShowBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        // The extra is required; !! throws when it is absent.
        val filename = intent.getStringExtra("filename")!!
        val fileUrl = Consts.url + "jzdxapp/file/showimg?filename=$filename"
        if (fileUrl.startsWith("http://") || !VersionUtils.isAndroidQ()) {
            val glideUrl = GlideUrl(
                fileUrl,
                LazyHeaders.Builder().addHeader("token", User.token).build()
            )
            // This load does not skip caching, unlike the thumbnail loads, so Glide's default
            // caching applies.
            Glide.with(this).load(glideUrl).into(binding.image)
        } else {
            val imageUri = UriUtils.getImageContentUri(this, fileUrl)
            Glide.with(this).load(imageUri).into(binding.image)
        }
    }
}
