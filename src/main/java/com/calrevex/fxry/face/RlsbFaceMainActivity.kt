/*
 * Runs face verification in stages. Creating the screen reads the saved face_config JSON, draws a
 * random set of liveness actions, configures and licenses the face SDK, and then gets an access
 * token. Only after that can the start button launch the liveness or detection screen.
 * faceLauncher maps the child screen's result code to a retry dialog, a report to the server, or
 * finishing with a result code for the caller. count tracks failed attempts across launches, and
 * onDestroy releases both SDK singletons; each handled init failure finishes the screen.
 */
package com.calrevex.fxry.face

import android.app.AlertDialog
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calrevex.fxry.utils.shortToast
import com.calrevex.face.ui.manager.QualityConfigManager
import com.calrevex.faceapi.APIService
import com.calrevex.faceapi.exception.FaceError
import com.calrevex.faceapi.model.AccessToken
import com.calrevex.faceapi.utils.OnResultListener
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityFaceMainBinding
import com.calrevex.fxry.http.api.RlbzApi
import com.calrevex.fxry.http.model.GZaijiaotongmima
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

import java.util.Random

class RlsbFaceMainActivity : BaseActivity<ActivityFaceMainBinding>() {

    /**
     * Becomes true only once the access token arrives. Until then, the start button only shows a
     * wait toast.
     */
    private var mIsInitSuccess = false
    /**
     * initLicense fills this list before setFaceConfig gives it to the SDK config, so its order
     * follows the random draw.
     */
    private var livenessList = ArrayList<LivenessTypeEnum>()
    /**
     * Set from User.user.faceChecked. true launches FaceLivenessExpActivity and false launches
     * FaceDetectExpActivity.
     */
    private var isActionLive = true

    private var count = 0

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires. Each branch checks the child's result code, and codes not listed here do nothing.
     */
    private val faceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == 99) {
                // Code 99 reports the match through RlbzApi. Both callbacks finish with result 1.
                // On success, User.zjtxx.rlbz is also set to 1, and zjtxx is created first if it
                // is null.
                EasyHttp.post(this).api(RlbzApi()).request(object :
                    HttpCallback<HttpData<Any>>(this@RlsbFaceMainActivity) {
                    override fun onSucceed(data: HttpData<Any>) {
                        shortToast(this@RlsbFaceMainActivity, "人脸验证成功！")
                        if (User.zjtxx == null) {
                            User.zjtxx = GZaijiaotongmima()
                        }
                        User.zjtxx.rlbz = 1
                        setResult(1)
                        finish()
                    }

                    override fun onFail(e: Exception) {
                        shortToast(this@RlsbFaceMainActivity, "人脸验证成功!")
                        setResult(1)
                        finish()
                    }

                })

            } else if (it.resultCode == 98) {
                // Example: the first 98 sets count to 1 and shows the retry dialog, whose OK
                // button relaunches. The third failure sets count to 3, so the screen finishes
                // with result 2. count is never reset.
                count += 1
                //人脸验证失败
                if (count >= 3) {
                    shortToast(this, "人脸验证失败")
                    setResult(2)
                    finish()
                } else {
                    showFaceDialog("人脸验证失败，请重新验证")
                }
            } else if (it.resultCode == 101) {
                // Code 101 counts as success right away, without the server call used for 99.
                shortToast(this, "人脸验证成功！")
                setResult(1)
                finish()
            } else if (it.resultCode == 102) {
                // Code 102 offers a retry without raising count, so on its own it never ends the
                // screen.
                showFaceDialog("人脸验证失败，请本人进行识别")
            } else if (it.resultCode == 103) {
                // Shares count with code 98, so a mix of the two failures also reaches the limit
                // of 3.
                count += 1
                //人脸验证失败
                if (count >= 3) {
                    shortToast(this, "人脸验证失败")
                    setResult(2)
                    finish()
                } else {
                    showFaceDialog("人脸验证失败，请重新验证")
                }
            }
        }

    /**
     * Pressing OK simulates a tap on the start button, which runs the same init check and relaunch
     * as a real tap.
     */
    private fun showFaceDialog(msg: String) {
        try {
            val dialog = AlertDialog.Builder(this).setTitle("提示")
                .setPositiveButton("确定") { di, _ ->
                    di.cancel()
                    binding.butStartGather.callOnClick()
                }.create()
            dialog?.setMessage(msg)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initBinding(): ActivityFaceMainBinding {
        return ActivityFaceMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        // Passed unchanged to whichever capture screen is launched. It is 0 when the caller sent
        // none.
        val type = intent.getIntExtra("type", 0)
        binding.layoutTitle.tvTitle.text = "人脸识别验证"
        binding.faceAgreement.setOnClickListener {
            startActivity(Intent(this, FaceHomeAgreementActivity::class.java))
        }

        binding.butStartGather.setOnClickListener {
            if (!mIsInitSuccess) {
                shortToast(this, "人脸识别初始化中，请稍候...")
                return@setOnClickListener
            }
            if (isActionLive) {
                faceLauncher.launch(Intent(this, FaceLivenessExpActivity::class.java).apply {
                    putExtra("type", type)
                })
            } else {
                faceLauncher.launch(Intent(this, FaceDetectExpActivity::class.java).apply {
                    putExtra("type", type)
                })
            }
        }

        // Set up before initLicense, because the success path of initLicense ends in initService,
        // which asks this singleton for a token.
        APIService.getInstance().init(this)
        // 初始化License
        initLicense()
    }

    /**
     * Last init step. It runs after the SDK license succeeds and needs clientId and clientSecret
     * in the config JSON. Both callbacks return to the UI thread before touching state or views.
     */
    private fun initService(json: JsonObject) {
        APIService.getInstance().initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                runOnUiThread {
                    mIsInitSuccess = true //初始化成功
                    dismiss()
                }
            }

            override fun onError(error: FaceError) {
                runOnUiThread {
                    shortToast(this@RlsbFaceMainActivity, "人脸检测初始化失败,功能暂不可用")
                    dismiss()
                    finish()
                }
            }
        }, json.get("clientId").asString, json.get("clientSecret").asString)
    }

    /**
     * 读取人脸配置并初始化人脸检测授权
     */
    private fun initLicense() {

        // This progress dialog stays up until the token result or a failure branch dismisses it.
        progressDialog("正在初始化人脸检测...")
        val context = this
        val faceConfig = SharedUtil.getString(context, "face_config")
        // A blank config goes straight to the failure branch, which finishes with result 3.
        if (faceConfig.isNotBlank()) {
            val json = JsonParser.parseString(faceConfig).asJsonObject
            // A missing faceChecked counts as 0. For example, 2 still selects action liveness,
            // while 3 selects plain detection.
            isActionLive = (User.user.faceChecked ?: 0) <= 2 //选择是否要动作活体检测
            val livenessStr = json.get("liveness").asString
            livenessList.clear()
            // split always returns at least one element, so list.size below is never 0 when passed
            // to nextInt.
            val list = livenessStr.split(",")
            val liveCount = json.get("liveCount").asInt
            val random = Random()
            // At most as many actions as the list names distinct known ones
            val known = list.distinct().count { it in listOf("HeadUp", "HeadDown", "HeadLeft", "HeadRight", "Mouth", "Eye") }
            // Picks entries at random until enough distinct actions are collected; repeated and
            // unknown names add nothing. Example: liveness "Eye,Mouth,Eye,Nod" with liveCount 3
            // gives known 2, so the loop stops once Eye and Mouth are both added. If known is 0,
            // the loop never runs.
            while (livenessList.size < minOf(liveCount, known)) {
                when (list[random.nextInt(list.size)]) {
                    "HeadUp" -> {
                        if (!livenessList.contains(LivenessTypeEnum.HeadUp))
                            livenessList.add(LivenessTypeEnum.HeadUp)
                    }
                    "HeadDown" -> {
                        if (!livenessList.contains(LivenessTypeEnum.HeadDown))
                            livenessList.add(LivenessTypeEnum.HeadDown)
                    }
                    "HeadLeft" -> {
                        if (!livenessList.contains(LivenessTypeEnum.HeadLeft))
                            livenessList.add(LivenessTypeEnum.HeadLeft)
                    }
                    "Eye" -> {
                        if (!livenessList.contains(LivenessTypeEnum.Eye))
                            livenessList.add(LivenessTypeEnum.Eye)
                    }
                    "Mouth" -> {
                        if (!livenessList.contains(LivenessTypeEnum.Mouth))
                            livenessList.add(LivenessTypeEnum.Mouth)
                    }
                    "HeadRight" -> {
                        if (!livenessList.contains(LivenessTypeEnum.HeadRight))
                            livenessList.add(LivenessTypeEnum.HeadRight)
                    }
                }
            }

            // Quality thresholds and the liveness list are applied to the SDK config before
            // initialize runs. false means no quality config could be loaded.
            if (setFaceConfig(json)) {
                FaceSDKManager.getInstance()
                    .initialize(
                        context,
                        json.get("licenseID").asString,
                        json.get("licenseFileName").asString,
                        object : IInitCallback {
                            //初始化成功
                            override fun initSuccess() {
                                runOnUiThread {
                                    initService(json)
                                }
                            }

                            //初始化失败
                            override fun initFailure(errCode: Int, errMsg: String) {
                                runOnUiThread {
                                    shortToast(
                                        this@RlsbFaceMainActivity,
                                        "人脸检测初始化失败,功能暂不可用"
                                    )
                                    dismiss()
                                    // Result 3 is what the caller gets for each failure inside
                                    // initLicense. It is separate from 1 and 2, which are set
                                    // after verification.
                                    setResult(3)
                                    finish()
                                }
                            }
                        })
            } else {
                shortToast(context, "人脸检测初始化失败,json配置文件解析出错")
                dismiss()
                setResult(3)
                finish()
            }
        } else {
            shortToast(context, "人脸检测初始化失败,功能暂不可用")
            dismiss()
            setResult(3)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both singletons set up in initView, so they live only as long as this screen.
        FaceSDKManager.getInstance().release()
        APIService.getInstance().release()
    }


    /**
     * Copies the quality thresholds that QualityConfigManager loaded for the JSON's qualityLevel,
     * plus the other capture options taken directly from the JSON, into the SDK face config. Each
     * value is read with get(...).asX, so every key used here must be present. The method returns
     * false only when no quality config was produced.
     */
    private fun setFaceConfig(json: JsonObject): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        //在此处进行模型的设置，具体的设置方法及含义见API文档
        val level = json.get("qualityLevel").asInt //配置界面质量等级
        val qccm = QualityConfigManager.getInstance()
        qccm.readQualityFile(level, json)
        val qualityConfig = qccm.config
        if (qualityConfig == null) {
            return false
        }
        //设置模糊度阈值
        config.blurnessValue = qualityConfig.blur
        //设置最小光照阈值
        config.brightnessValue = qualityConfig.minIllum
        //设置最大光照阈值
        config.brightnessMaxValue = qualityConfig.maxIllum
        //设置左眼遮挡阈值
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        //设置右眼遮挡阈值
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        //设置鼻子遮挡阈值
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        //设置嘴巴遮挡阈值
        config.occlusionMouthValue = qualityConfig.mouseOcclusion
        //设置左脸颊遮挡阈值
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        //设置右脸颊遮挡阈值
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        //设置下巴遮挡阈值
        config.occlusionChinValue = qualityConfig.chinOcclusion
        //设置头部姿态角
        config.headPitchValue = qualityConfig.pitch
        config.headYawValue = qualityConfig.yaw
        config.headRollValue = qualityConfig.roll
        //设置最小检测人脸
        config.minFaceSize = json.get("minFaceSize").asInt
        //设置是否进行“睁闭眼判断”
        config.eyeClosedValue = json.get("eyeClosedValue").asFloat
        //设置非人脸阈值
        config.notFaceValue = json.get("notFaceValue").asFloat
        //设置视频（NV21）图片缓存个数
        config.cacheImageNum = json.get("cacheImageNum").asInt
        //设置动作活体
        config.livenessTypeList = livenessList
        //设置动作是否随机
        config.setLivenessRandom(json.get("isLivenessRandom").asBoolean)
        //是否开启提示音
        config.setSound(json.get("isOpenSound").asBoolean)
        //设置抠图高的系数
        config.scale = json.get("scale").asFloat
        // Crop height, crop width and enlarge ratio come from a nested crop object in the same
        // JSON.
        val crop = json.get("crop").asJsonObject
        //抠图高
        config.cropHeight = crop.get("cropHeight").asInt
        //抠图宽
        config.cropWidth = crop.get("cropWidth").asInt
        //抠图时的人脸框放大系数
        config.enlargeRatio = crop.get("enlargeRatio").asFloat
        config.secType = json.get("secType").asInt
        //动作活体超时时间
        config.timeDetectModule = json.get("timeDetectModule").asLong
        //远距离
        config.faceFarRatio = json.get("faceFarRatio").asFloat
        //近距离
        config.faceClosedRatio = json.get("faceClosedRatio").asFloat
        // Writes the updated config back to the manager before reporting success.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }
}
