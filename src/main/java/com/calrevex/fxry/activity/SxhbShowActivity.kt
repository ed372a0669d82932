/*
 * Shows one report record passed in the "data" extra: its date as yyyy-MM-dd, two text fields, and
 * one thumbnail per attachment entry. initView strips the "/annix:" marker from the attachment
 * string, splits it into lines and passes each entry's file name to addTuView. addTuView builds an
 * image URL from Consts.url, loads it with Glide and appends a tappable thumbnail to tuLayout that
 * opens ImgShowActivity.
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
import com.calrevex.fxry.databinding.ActivitySxhbShowBinding
import com.calrevex.fxry.http.model.GRcbgxx

class SxhbShowActivity : BaseActivity<ActivitySxhbShowBinding>() {

    override fun initBinding(): ActivitySxhbShowBinding {
        return ActivitySxhbShowBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Top padding equals the status bar height so the content starts below it.
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "思想汇报"
        // The non-null assertions here and on bgsj throw if the extra or its time is absent.
        val data:GRcbgxx=intent.getParcelableExtra<GRcbgxx>("data")!!
        binding.sxhbShowTime.text=DateUtil.longToString(data.bgsj!!,"yyyy-MM-dd")
        binding.sxhbShowBgfs.text=
                if(!data.bgfs.isNullOrEmpty())  data.bgfs else ""
        binding.sxhbShowBgnr.text=
                if (!data.bgnr.isNullOrEmpty()) data.bgnr else ""
        var fj=if (!data.fj.isNullOrEmpty())  data.fj else ""
        if(fj.length>0)
        {
            fj=fj.replace("/annix:","")
            // For example, "/annix:a^b.jpg\r\nx^c.png" yields "a^b.jpg" and "x^c.png", so the file
            // names are b.jpg and c.png; a trailing CRLF leaves an empty piece that the length
            // check skips.
            val imgs = fj.split("\r\n")
            if(imgs.isNotEmpty())
            {imgs.forEach {
                if(it.length>0)
                {
                    // each attachment line holds '^'-separated fields; the second is the file name
                    val ar=it.split("^")
                    // An entry without '^' has no second field and throws here.
                    addTuView(ar[1])
                }
            }}
        }
    }

    private fun addTuView(filename:String)
    {
        val url = Consts.url + "jzdxapp/file/showimg?filename=" + filename
        val view = LayoutInflater.from(this).inflate(R.layout.layout_image, null) as RelativeLayout
        var image = view.findViewById<ImageView>(R.id.image)
        // The delete button is hidden because this screen only displays images.
        view.findViewById<Button>(R.id.image_del).visibility = View.GONE
        if (!url.startsWith("http://") && VersionUtils.isAndroidQ())
        {
            val imageUri = UriUtils.getImageContentUri(this, url)
            Glide.with(this).load(imageUri).into(image)
        } else {
            val glideUrl =
                    GlideUrl(url, LazyHeaders.Builder().addHeader("token", User.getToken()).build())
            // Memory and disk caching are both disabled, so the image is fetched again each time.
            Glide.with(this).load(glideUrl).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(image)
        }
        view.setOnClickListener {
            startActivity(Intent(this,ImgShowActivity::class.java).apply {
                putExtra("filename",filename)
            })
        }
        binding.tuLayout.addView(view)
    }
}
