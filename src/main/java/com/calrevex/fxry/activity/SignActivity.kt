/*
 * Runs the photo check-in screen. The first press of the submit button checks the GPS fix and the
 * 30-minute spacing rule, then opens the camera; once a photo exists, the same button uploads it.
 * The upload is two requests in a row: first the compressed photo, then a check-in record with the
 * returned file name, GPS coordinates, address and IP. On success the last check-in time and a
 * per-day counter are stored in shared preferences, and a listener held in the companion object
 * may be told. Each resume re-checks that GPS is on and that a Wi-Fi or cellular network is
 * active.
 */
package com.calrevex.fxry.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.mx.imgpicker.builder.MXCaptureBuilder
import com.mx.imgpicker.compress.MXImageCompress
import com.mx.imgpicker.models.MXPickerType
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivitySignBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.http.api.RyqdApi
import com.calrevex.fxry.http.api.SignUpFileApi
import com.calrevex.fxry.utils.CountTimer
import com.calrevex.fxry.utils.FileUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import kotlinx.coroutines.launch
import okhttp3.Call
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

/**
 * @desc 签到界面
 */
class SignActivity : BaseActivity<ActivitySignBinding>() {
    /**
     * Started in initView, then cancelled and cleared in onDestroy, so it does not keep running
     * after the screen is destroyed.
     */
    private var countTimer: CountTimer? = null

    companion object {
        /**
         * Held in the companion object, so every instance shares it and it stays set after this
         * activity finishes; savePost calls it only when Consts.isDwsb is true.
         */
        private var listener: OnListener? = null
        fun setOnChangedListener(listener: OnListener) {
            this.listener = listener
        }
    }

    /**
     * Stays false until a captured photo file exists, and it switches the submit button from
     * opening the camera to uploading.
     */
    private var iszp = false
    /**
     * Kept as a field because the result callback and upload both read captureFile from the same
     * builder that created the camera intent.
     */
    private val builder = MXCaptureBuilder().setType(MXPickerType.Image)
    private val imageResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // The result code is not checked, and success is judged only by whether the capture
            // file exists, so a cancelled capture that leaves no file changes nothing on screen.
            val imgPath = builder.captureFile
            if (imgPath != null && imgPath.exists()) {
                //照片
                iszp = true
                binding.pzqdSubmit.text = "签      到"
                Glide.with(this).load(imgPath).into(binding.iv)
                binding.contentTs.visibility = View.GONE
                binding.llContainer.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initBinding(): ActivitySignBinding {
        return ActivitySignBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "签到"
        // An extra t of 0 hides the back button; when the extra is missing it defaults to 1 and
        // the button stays visible.
        if (intent.getIntExtra("t", 1) == 0) {
            binding.layoutTitle.norBtnTohome.visibility = View.INVISIBLE
        }
        binding.pzqdSubmit.text = "拍      照"
        binding.pzqdSubmit.setOnClickListener {
            val gps = GpsEntity.getInstance()
            // A longitude above 360, or not above zero, is treated as no fix. The string compare
            // also rejects Double.MIN_VALUE, which is positive and would pass the <= 0.0 test.
            if (gps.lon > 360 || gps.lon <= 0.0 || gps.lon.toString() == "4.9E-324") {
                shortToast(this@SignActivity, "当前手机GPS信号弱，请移动到信号良好的位置签到！")
            } else {
                val pzqdsj = SharedUtil.getLong(this@SignActivity, "pzqdsj")
                // Whole minutes since the last successful check-in, by integer division. A value
                // stored 10 minutes ago gives 600000 / 1000 / 60 = 10, so the toast asks for 20
                // more minutes; 29.9 minutes still counts as 29 and is blocked.
                val cha = (System.currentTimeMillis() - pzqdsj) / 1000 / 60
                // A stored 0 means there was no earlier check-in, so the interval rule is skipped.
                if (pzqdsj > 0 && cha < 30) {
                    shortToast(this@SignActivity, "签到间隔时间过短，请" + (30 - cha) + "分钟后再操作")
                } else {
                    if (iszp) {
                        // upload is a suspend function and needs a coroutine; lifecycleScope ties
                        // that coroutine to this activity's lifecycle.
                        lifecycleScope.launch {
                            upload()
                        }
                    } else {
                        imageResult.launch(builder.createIntent(this))
                    }
                }
            }
        }

        // A total of 180000 ms (3 × 60 × 1000) with a 1000 ms step.
        countTimer = CountTimer(3 * 60 * 1000, 1000, this)
        countTimer!!.start()
    }

    /**
     * Compresses the captured photo into the sign folder, uploads it, and passes the server's
     * returned file name to savePost; without a non-empty name no check-in record is sent.
     */
    suspend fun upload() {
        progressDialog("")
        // Blocks a second submit while uploading; it is re-enabled when the upload fails or in savePost's onEnd.
        binding.pzqdSubmit.isEnabled = false
        var imgPath = FileUtil.getSaveFilePath(this@SignActivity, "sign")
        // Passes targets of 50 for file size and 800 for pixels, and the compressed output is
        // written into the sign cache directory.
        val build = MXImageCompress.from(this).setCacheDir(File(imgPath)).setTargetFileSize(50).setTargetPixel(800)
        val f = build.compress(builder.captureFile)
        // The progress dialog covers only compression; the HTTP callback gives its own feedback.
        dismiss()
        EasyHttp.post(this@SignActivity).api(SignUpFileApi().setFile(f))
                .request(object : HttpCallback<HttpData<String>>(this@SignActivity) {

                    override fun onSucceed(result: HttpData<String>) {
                        val filename = result.data
                        if (!filename.isNullOrEmpty()) {
                            savePost(filename)
                        } else {
                            binding.pzqdSubmit.isEnabled = true
                            showDialog("签到照片上传异常，请联系管理员", 0)
                        }
                    }

                    override fun onFail(e: Exception?) {
                        binding.pzqdSubmit.isEnabled = true
                        super.onFail(e)
                    }

                })
    }


    fun savePost(filename: String) {
        val gps = GpsEntity.getInstance()
        // Reads the shared GPS object again at submit time, so the coordinates sent are the
        // current fix rather than the one checked on the button press; a null address is sent as
        // an empty string.
        EasyHttp.post(this).api(RyqdApi().setLongitude(gps.lon.toString()).setLatitude(gps.lat.toString()).
        setDwdz(gps.dizhi?:"").setFilename(filename)
                .setIp(User.getIp())
        ).request(object : HttpCallback<HttpData<Any?>>(this) {
            // Re-enables the button once the request ends, whether it succeeded or failed.
            override fun onEnd(call: Call?) {
                binding.pzqdSubmit.isEnabled = true
                super.onEnd(call)
            }

            override fun onSucceed(result: HttpData<Any?>) {
                shortToast(this@SignActivity, "签到成功！")
                // Must read pzqdsj before it is overwritten with the current time further down, or
                // the day comparison would always match.
                val lastTime = SharedUtil.getLong(this@SignActivity, "pzqdsj")
                if (lastTime > 0) {
                    val lastDate = DateUtil.dateToString(Date(lastTime), "yyyy-MM-dd")
                    val today = DateUtil.dateToString(Date(), "yyyy-MM-dd")
                    // Example: last check-in yesterday with jrqdcs at 3 resets it to 0, and the
                    // next step makes it 1; a second check-in on the same day skips the reset and
                    // raises it to 2. With lastTime 0 the counter is only incremented.
                    if (today != lastDate) {//同一天的，直接取，不是同一天的，重置为零
                        SharedUtil.putLong(this@SignActivity, "jrqdcs", 0)
                    }
                }
                SharedUtil.putLong(this@SignActivity, "jrqdcs", SharedUtil.getLong(this@SignActivity, "jrqdcs") + 1)
                SharedUtil.putLong(this@SignActivity, "pzqdsj", System.currentTimeMillis())
                if (Consts.isDwsb) {
                    listener?.onChanged()
                }
                // The screen closes only after success, so the next visit starts again at the
                // camera step.
                finish()
            }
        })
    }

    /**
     * 判断手机是否为 redmi9a
     */
    private fun isRedmi(): Boolean {
        return Build.MODEL != null && (Build.MODEL.contains("Redmi 9A") || Build.MODEL.contains("M2006C3LC"))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the settings screens checks GPS and the network
        // again.
        initGPS()
    }

    /**
     * 初始化
     */
    private fun initGPS() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gps) {
            initConnected()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示：")
            builder.setMessage("为了更好的为您服务，请您打开您的GPS!")
            // Not cancelable and with a single button, so the dialog can only be dismissed by
            // going to location settings.
            builder.setCancelable(false)
            builder.setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0)
            }
            builder.show()
        }
    }

    /**
     * Treats the device as connected only when the active network uses Wi-Fi or cellular; any
     * other transport, or no active network, shows a non-cancelable dialog that opens the system
     * settings.
     */
    private fun initConnected() {
        var isNotConnected = true
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 23 activeNetwork is unavailable, so the older NetworkInfo type check is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val info = connectivity.activeNetworkInfo
            if (info != null && (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE)) {
                isNotConnected = false
            }
        } else {
            val network = connectivity.activeNetwork
            if (network != null) {
                val nc = connectivity.getNetworkCapabilities(network)
                if (nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    isNotConnected = false
                }
            }
        }
        if (isNotConnected) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示：")
            builder.setMessage("网络没有连接，请开启网络连接！")
            builder.setCancelable(false)
            builder.setPositiveButton("确定") { dialog, which ->
                dialog?.dismiss()
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            builder.show()
        }
    }

    fun Bitmap2Bytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        return baos.toByteArray()
    }

    interface OnListener {
        fun onChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        countTimer?.cancel()
        countTimer = null
    }
}
