/*
 * Runs a face check that can end in a sign-in. Setup runs in a fixed order: initView checks GPS,
 * initLicense reads the saved JSON config and picks liveness actions, setFaceConfig applies
 * thresholds, the face SDK is initialized, and then initService gets an access token. Only after
 * that chain finishes does mIsInitSuccess let the start button launch a capture screen.
 * faceLauncher reacts to the capture result code. It either posts a verification flag, offers a
 * retry, or calls upload, which posts a compressed photo and then passes the returned file name to
 * savePost. The failure count persists across retries, and a static listener is notified before
 * each sign-in post.
 */
package com.calrevex.fxry.face

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mx.imgpicker.compress.MXImageCompress
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.utils.shortToast
import com.calrevex.face.ui.manager.QualityConfigManager
import com.calrevex.faceapi.APIService
import com.calrevex.faceapi.exception.FaceError
import com.calrevex.faceapi.model.AccessToken
import com.calrevex.faceapi.utils.OnResultListener
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityFaceMainBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.http.api.RlbzApi
import com.calrevex.fxry.http.api.RyqdApi
import com.calrevex.fxry.http.api.SignUpFileApi
import com.calrevex.fxry.http.model.GZaijiaotongmima
import com.calrevex.fxry.utils.CountTimer
import com.calrevex.fxry.utils.FileUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import kotlinx.coroutines.launch
import okhttp3.Call
import java.io.File
import java.util.Date
import java.util.Random

class YywhFaceMainActivity : BaseActivity<ActivityFaceMainBinding>() {

    /** 识别失败次数  */
    private var count = 0

    /**
     * A CountTimer built in initView with a 180000 ms total and a 1000 ms tick; onDestroy cancels
     * it and sets it to null.
     */
    private var countTimer: CountTimer? = null

    /**
     * Set to true only on the UI thread, after initService gets an access token; until then the
     * start button only shows a toast.
     */
    private var mIsInitSuccess = false

    /**
     * Filled by initLicense with distinct actions in random order, then handed to the SDK by
     * setFaceConfig, so it must be filled first.
     */
    private val livenessList: ArrayList<LivenessTypeEnum> = ArrayList<LivenessTypeEnum>()

    /**
     * true launches FaceLivenessExpActivity and false launches FaceDetectExpActivity; initLicense
     * sets it from the user's faceChecked, so faceChecked 3 gives false.
     */
    private var isActionLive = true

    override fun initBinding(): ActivityFaceMainBinding {
        return ActivityFaceMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        // Forwarded to the capture screen; type 1 also skips the GPS check below.
        val type = intent.getIntExtra("type", 0)
        binding.layoutTitle.tvTitle.setText("人脸识别验证")
        binding.faceAgreement.setOnClickListener {
            startActivity(Intent(this, FaceHomeAgreementActivity::class.java))
        }
        // The OK button in showFaceDialog also triggers this handler to relaunch capture on a
        // retry.
        binding.butStartGather.setOnClickListener {
            if (!mIsInitSuccess) {
                shortToast(this, "人脸识别初始化中，请稍候...")
                return@setOnClickListener
            }
            if (isActionLive) {
                var intent = Intent(this, FaceLivenessExpActivity::class.java)
                intent.putExtra("type", type)
                faceLauncher.launch(intent)
            } else {
                var intent = Intent(this, FaceDetectExpActivity::class.java)
                intent.putExtra("type", type)
                faceLauncher.launch(intent)
            }
        }
        // Longitude must lie in (0, 360] and must not equal the listed literal. For example, lon
        // 0.0 shows the dialog and returns before any SDK setup, so mIsInitSuccess stays false.
        if (type != 1) {
            val mgps = GpsEntity.getInstance()
            if (mgps.lon > 360 || mgps.lon <=0 || mgps.lon.toString() == "4.9E-324") {
                showDialog("当前手机GPS信号弱，请移动到信号良好的位置签到！", 2)
                return
            }
        }
        // APIService is initialized before initLicense, whose success chain ends in initService
        // calling APIService again.
        APIService.getInstance().init(this)
        initLicense()
        countTimer = CountTimer(3 * 60 * 1000, 1000, this)
        countTimer!!.start()
    }

    /**
     * The OK button cancels the dialog and clicks the start button again, so each retry relaunches
     * capture with the same type. Exceptions from building or showing the dialog are only printed.
     */
    private fun showFaceDialog(msg: String) {
        try {
            val builder = AlertDialog.Builder(this).setTitle("提示").setPositiveButton("确定") { dialog, which ->
                dialog.cancel()
                binding.butStartGather.callOnClick()
            }
            val dialog = builder.create()
            dialog?.setMessage(msg)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The second setup stage, reached only from the SDK's initSuccess. It reads clientId and
     * clientSecret from the same config JSON. On error it finishes without calling setResult,
     * unlike the failure paths in initLicense, which set 3.
     */
    private fun initService(json: JsonObject) {
        APIService.getInstance().initAccessTokenWithAkSk(
            object : OnResultListener<AccessToken> {
                override fun onResult(accessToken: AccessToken?) {
                    runOnUiThread {
                        mIsInitSuccess = true
                        dismiss()
                    }
                }

                override fun onError(error: FaceError) {
                    runOnUiThread {
                        shortToast(this@YywhFaceMainActivity, "人脸检测初始化失败,功能暂不可用")
                        dismiss()
                        finish()
                    }
                }
            }, json["clientId"].asString, json["clientSecret"].asString
        )
    }

    /**
     * The progress dialog opened here stays up until initService reports back or a failure branch
     * dismisses it. A blank saved config sets result 3 and finishes.
     */
    private fun initLicense() {
        progressDialog("正在初始化人脸检测...")
        val config = SharedUtil.getString(this,"face_config")
        if (config.isNotBlank()){
            val json = JsonParser.parseString(config).asJsonObject
            // Defaults to 1 when there is no user or faceChecked is null, which selects the
            // liveness screen.
            val faceChecked = if (User.getUser() == null || User.getUser().faceChecked == null) 1 else User.getUser().faceChecked
            isActionLive = faceChecked <= 2
            var str = json["liveness"].asString
            livenessList.clear()
            // Entries that match none of the six names below are drawn but ignored.
            val typeArray = str.split(",");
            val  liveCount = json["liveCount"].asInt
            val random = Random()
            // At most as many actions as the list names distinct known ones
            val known = typeArray.distinct().count { it in listOf("HeadUp", "HeadDown", "HeadLeft", "HeadRight", "Mouth", "Eye") }
            // 从配置的动作中随机抽取不重复的活体动作
            while (livenessList.size < minOf(liveCount, known)) {
                // Drawing can repeat names; the contains checks drop repeats. For example, with
                // liveness "Eye,Mouth,Foo" and liveCount 3, known is 2, so the loop stops after
                // Eye and Mouth are added in random order. A liveCount of 0 or less leaves the
                // list empty.
                var liveType = typeArray[random.nextInt(typeArray.size)]
                when(liveType){
                    "HeadUp" ->{
                        if (!livenessList.contains(LivenessTypeEnum.HeadUp))
                            livenessList.add(LivenessTypeEnum.HeadUp)
                    }
                    "HeadDown" ->{
                        if (!livenessList.contains(LivenessTypeEnum.HeadDown))
                            livenessList.add(LivenessTypeEnum.HeadDown)
                    }
                    "HeadLeft" ->{
                        if (!livenessList.contains(LivenessTypeEnum.HeadLeft))
                            livenessList.add(LivenessTypeEnum.HeadLeft)
                    }
                    "HeadRight" ->{
                        if (!livenessList.contains(LivenessTypeEnum.HeadRight))
                            livenessList.add(LivenessTypeEnum.HeadRight)
                    }
                    "Mouth" ->{
                        if (!livenessList.contains(LivenessTypeEnum.Mouth))
                            livenessList.add(LivenessTypeEnum.Mouth)
                    }
                    "Eye" ->{
                        if (!livenessList.contains(LivenessTypeEnum.Eye))
                            livenessList.add(LivenessTypeEnum.Eye)
                    }
                }
            }

            // Must follow the drawing loop, because setFaceConfig passes livenessList to the SDK
            // config.
            if (!setFaceConfig(json)) {
                shortToast(this, "人脸检测初始化失败,json配置文件解析出错")
                dismiss()
                setResult(3)
                finish()
                return
            }
            // Both callbacks switch to the UI thread; success moves on to initService, and failure
            // sets result 3 and finishes.
            FaceSDKManager.getInstance().initialize(this, json["licenseID"].asString,
            json["licenseFileName"].asString,object :IInitCallback {
                override fun initSuccess() {
                    runOnUiThread { initService(json) }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread {
                        shortToast(this@YywhFaceMainActivity, "人脸检测初始化失败,功能暂不可用")
                        dismiss()
                        setResult(3)
                        finish()
                    }
                }
            })
        }else{
            shortToast(this, "人脸检测初始化失败,功能暂不可用")
            dismiss()
            setResult(3)
            finish()
        }
    }

    /**
     * Releases both SDK singletons, then cancels the timer; the null check skips the cancel when
     * initView returned early at the GPS check.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放接口
        FaceSDKManager.getInstance().release()
        APIService.getInstance().release()
        if (countTimer != null) {
            countTimer!!.cancel()
            countTimer = null
        }
    }

    /**
     * Fetches the SDK's current config and loads quality thresholds for qualityLevel through
     * QualityConfigManager. It copies those thresholds and the remaining JSON fields into the
     * config, then writes the config back. It returns false only when the manager has no config. A
     * missing JSON key makes json[...] null, and the access then throws instead of returning
     * false.
     */
    private fun setFaceConfig(json: JsonObject): Boolean {
        val config =  FaceSDKManager.getInstance().getFaceConfig();
        val qualityLevel = json["qualityLevel"].asInt
        val manager = QualityConfigManager.getInstance()
        manager.readQualityFile(qualityLevel,json)
        val qualityConfig = manager.config ?: return false
        config.setBlurnessValue(qualityConfig.blur)
        config.setBrightnessValue(qualityConfig.minIllum)
        config.setBrightnessMaxValue(qualityConfig.maxIllum)
        config.setOcclusionLeftEyeValue(qualityConfig.leftEyeOcclusion)
        config.setOcclusionRightEyeValue(qualityConfig.rightEyeOcclusion)
        config.setOcclusionNoseValue(qualityConfig.noseOcclusion)
        config.setOcclusionMouthValue(qualityConfig.mouseOcclusion)
        config.setOcclusionLeftContourValue(qualityConfig.leftContourOcclusion)
        config.setOcclusionRightContourValue(qualityConfig.rightContourOcclusion)
        config.setOcclusionChinValue(qualityConfig.chinOcclusion)
        config.setHeadPitchValue(qualityConfig.pitch)
        config.setHeadYawValue(qualityConfig.yaw)
        config.setHeadRollValue(qualityConfig.roll)
        config.setMinFaceSize(json["minFaceSize"].asInt)
        config.setNotFaceValue(json["notFaceValue"].asFloat)
        config.setEyeClosedValue(json["eyeClosedValue"].asFloat)
        config.setCacheImageNum(json["cacheImageNum"].asInt)
        config.setLivenessTypeList(livenessList)
        config.setLivenessRandom(json["isLivenessRandom"].asBoolean)
        config.setSound(json["isOpenSound"].asBoolean)
        config.setScale(json["scale"].asFloat)
        val  crop = json["crop"].asJsonObject
        config.setCropHeight(crop["cropHeight"].asInt)
        config.setCropWidth(crop["cropWidth"].asInt)
        config.setEnlargeRatio(crop["enlargeRatio"].asFloat)
        config.setSecType(json["secType"].asInt)

        config.setTimeDetectModule(json["timeDetectModule"].asLong)

        config.setFaceFarRatio(json["faceFarRatio"].asFloat)
        config.setFaceClosedRatio(json["faceClosedRatio"].asFloat)
        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    /**
     * Compresses facesign.jpg from the "face" save directory to a target size of 50 and 800
     * pixels, using the "sign" directory as cache, then posts the result. A non-empty data string
     * in the response is treated as the stored file name and passed to savePost with the same qdbz
     * and error.
     */
    suspend fun upload(
        qdbz: Int,
        error:String
    ) {
        val faceDir = FileUtil.getSaveFilePath(this,"face")
        val facesign = File(faceDir, "facesign.jpg")
        val compressDiskCacheDir = FileUtil.getSaveFilePath(this,"sign")
        val compressed =
            MXImageCompress.from(this).setCacheDir(File(compressDiskCacheDir))
                .setTargetFileSize(50).setTargetPixel(800).compress(facesign)
        EasyHttp.post(this)
            .api(SignUpFileApi().setFile(compressed))
            .request(object :
                HttpCallback<HttpData<String>>(this@YywhFaceMainActivity) {
                override fun onSucceed(result: HttpData<String>) {
                    if (!result.data.isNullOrEmpty()) {
                        savePost(qdbz,result.data,error)
                    } else {
                        showDialog("签到照片上传异常，请联系管理员", 0)
                    }
                }
            })
    }

    /**
     * When Consts.isDwsb is set, notifies the static listener before posting. The post carries the
     * current GPS longitude, latitude and address (empty when null), the uploaded file name, the
     * "bh" extra, qdbz, the error text and the user's IP.
     */
    fun savePost(qdbz:Int, filename: String,error:String) {
        if (Consts.isDwsb) {
            listener?.onChanged()
        }
        val mgps = GpsEntity.getInstance()

        val bh = intent.getStringExtra("bh")
        EasyHttp.post(this)
            .api(
                RyqdApi().setLongitude(mgps.lon.toString())
                    .setLatitude(mgps.lat.toString())
                    .setDwdz(mgps.dizhi ?: "")
                    .setFilename(filename)
                    .setBh(bh)
                    .setQdbz(qdbz)
                    .setSbyy(error)
                    .setIp(User.getIp())
            )
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    shortToast(this@YywhFaceMainActivity, "签到成功！")
                    //按上次签到日期统计当天签到次数，日期变化时清零
                    val pzqdsj = SharedUtil.getLong(this@YywhFaceMainActivity,"pzqdsj")
                    if(pzqdsj > 0){
                        if(DateUtil.dateToString(Date(pzqdsj),"yyyy-MM-dd") != DateUtil.dateToString(Date(),"yyyy-MM-dd")){
                            SharedUtil.putLong(this@YywhFaceMainActivity,"jrqdcs",0)
                        }
                    }
                    SharedUtil.putLong(this@YywhFaceMainActivity,"jrqdcs",SharedUtil.getLong(this@YywhFaceMainActivity,"jrqdcs") + 1)

                    SharedUtil.putLong(this@YywhFaceMainActivity,"pzqdsj",System.currentTimeMillis())
                    this@YywhFaceMainActivity.finish()
                }
            })
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity starts. Code 99 posts RlbzApi and finishes in onEnd. Codes 98 and 103
     * share count, so failures 98, 103, 98 end on the third one. Code 101 uploads with qdbz 0.
     * Code 102 offers a retry without counting.
     */
    private val faceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 99) {
            EasyHttp.post(this)
                .api(RlbzApi())
                .request(object : HttpCallback<HttpData<Any>>(this@YywhFaceMainActivity) {
                    // Both onSucceed and onFail create the cached GZaijiaotongmima if it is
                    // missing and set rlbz to 1.
                    override fun onSucceed(data: HttpData<Any>) {
                        shortToast(this@YywhFaceMainActivity, "人脸验证成功！")
                        if (User.getZjtxx() == null) {
                            User.setZjtxx(GZaijiaotongmima())
                        }
                        User.getZjtxx().rlbz = 1
                    }

                    override fun onFail(e: Exception?) {
                        shortToast(this@YywhFaceMainActivity, "人脸验证成功!")
                        if (User.getZjtxx() == null) {
                            User.setZjtxx(GZaijiaotongmima())
                        }
                        User.getZjtxx().rlbz = 1
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        finish()
                    }
                })
        } else if (result.resultCode == 98) {
            count += 1
            // On the third counted failure this sets result 2 and finishes instead of offering
            // another retry.
            if (count >= 3) {
                shortToast(this, "人脸验证失败")
                setResult(2)
                finish()
                return@registerForActivityResult
            }
            showFaceDialog("人脸验证失败，请重新验证")
        } else if (result.resultCode == 101) {
            lifecycleScope.launch {
                upload(0,"")
            }
        } else if (result.resultCode == 102) {
            showFaceDialog("人脸验证失败，请本人进行识别")
        } else if (result.resultCode == 103) {
            count += 1
            // On the third counted failure this uploads with qdbz 1 and the "error" extra; the
            // non-null assertions throw if the result carries no data or no such extra.
            if (count >= 3) {
                shortToast(this, "人脸验证失败")
                lifecycleScope.launch {
                    upload(1,result.data!!.getStringExtra("error")!!)
                }
            }else{
                showFaceDialog("人脸验证失败，请重新验证")
            }
        }
    }

    /**
     * listener is stored statically, so it outlives any single activity instance; savePost is its
     * only caller.
     */
    companion object {
        private var listener: OnListener? = null
        fun setOnChangedListener(listener: OnListener) {
            YywhFaceMainActivity.listener = listener
        }
    }

    /**
     * The callback type that savePost invokes when Consts.isDwsb is set.
     */
    interface OnListener {
        fun onChanged()
    }
}
