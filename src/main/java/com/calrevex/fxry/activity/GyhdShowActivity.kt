/*
 * Shows one record received as a GShequfwxx parcelable under the intent extra "data", filling a
 * set of text views and a row of image thumbnails. initView sets the title and fields, then parses
 * the attachment string and calls addTuView once for each non-empty entry. Each call inflates
 * layout_image, loads the image with Glide, and adds the view to tuLayout. Tapping a thumbnail
 * opens ImgShowActivity with the same filename, and that screen rebuilds the URL itself.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.calrevex.base.utils.DateUtil
import com.calrevex.base.utils.UriUtils
import com.calrevex.base.utils.VersionUtils
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityGyhdShowBinding
import com.calrevex.fxry.http.model.GShequfwxx

class GyhdShowActivity : BaseActivity<ActivityGyhdShowBinding>() {
    override fun initBinding() = ActivityGyhdShowBinding.inflate(layoutInflater)

    override fun initView() {
        // Top padding equals the status bar height, so the header sits below the status bar.
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        binding.layoutTitle.tvTitle.text = "公益活动"
        val bean =
            intent.getParcelableExtra<GShequfwxx>("data")!!
        binding.gyhdShowTime.text =
            DateUtil.longToString(bean.sqfwsj!!, "yyyy-MM-dd HH:mm:ss")
        binding.gyhdShowHdsc.text =
            if (bean.fwsj == null) "" else bean.fwsj.toString()
        binding.gyhdShowHddd.text = if (bean.sqfwdd.isNullOrEmpty()) "" else bean.sqfwdd
        binding.gyhdShowHdnr.text = if (bean.sqfwnr.isNullOrEmpty()) "" else bean.sqfwnr
        binding.gyhdShowHdbx.text = if (bean.sqfwbx.isNullOrEmpty()) "" else bean.sqfwbx
        binding.gyhdShowBz.text = if (bean.bz.isNullOrEmpty()) "" else bean.bz
        // Null and empty both become "", so the !! below cannot fail and the parsing block is
        // skipped.
        var fj = if (bean.fj.isNullOrEmpty()) "" else bean.fj
        if (fj!!.isNotEmpty()) {
            // Attachments are CRLF-separated entries; the file name follows '^'
            fj = fj.replace("/annix:", "")
            // For example, "a^x.jpg\r\nb^y.png\r\n" splits into "a^x.jpg", "b^y.png" and a
            // trailing "", and the empty check below skips the trailing entry.
            val fjs = fj.split("\r\n")
            if (fjs.isNotEmpty()) {
                fjs.forEach {
                    if (it.isNotEmpty()) {
                        val strs = it.split("^")
                        // The second '^' field is passed, so the entry "a^x.jpg" yields "x.jpg".
                        addTuView(strs[1])
                    }
                }
            }
        }
    }

    private fun addTuView(filename: String) {
        // The server URL is built from Consts.url and the filename, with the filename placed in
        // the query string as given.
        val fileUrl = Consts.url + "jzdxapp/file/showimg?filename=$filename"
        val viewLayout = LayoutInflater.from(this).inflate(R.layout.layout_image, null) as RelativeLayout
        val image = viewLayout.findViewById<ImageView>(R.id.image)
        val del = viewLayout.findViewById<Button>(R.id.image_del)
        // The shared layout has a delete button, which is hidden here so the thumbnail is
        // display-only.
        del.visibility = View.GONE
        // Plain http URLs, and devices where isAndroidQ is false, load through a GlideUrl that
        // carries the token header. Other cases resolve a content Uri through UriUtils.
        if (fileUrl.startsWith("http://") || !VersionUtils.isAndroidQ()) {
            val glideUrl = GlideUrl(
                fileUrl,
                LazyHeaders.Builder().addHeader("token", User.token).build()
            )
            // Memory and disk caching are both turned off, so each load fetches the image again.
            Glide.with(this).load(glideUrl).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(image)
        } else {
            val imageUri = UriUtils.getImageContentUri(this, fileUrl)
            Glide.with(this).load(imageUri).into(image)
        }

        viewLayout.setOnClickListener {
            val intent = Intent(this, ImgShowActivity::class.java)
            intent.putExtra("filename", filename)
            startActivity(intent)
        }
        // Thumbnails are appended in the same order as the attachment entries.
        binding.tuLayout.addView(viewLayout)
    }

}
