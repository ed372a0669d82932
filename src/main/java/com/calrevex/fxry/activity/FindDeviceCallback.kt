/*
 * Handles the server's reply to the splash-screen device lookup and decides where the app goes
 * next. An available new version takes priority: it hands the file name and md5 back to
 * SplashActivity.jcwzly and stops. Otherwise it writes the reply into SharedUtil preferences, the
 * User holder and the BaseEntity singleton: gesture password, face config, appkey, identifiers and
 * token. It then opens LoginActivity, or NonPositiyActivity with type 0 when jbxx is missing and
 * type 1 when jzbm is blank. Each path that leaves the splash screen also finishes it, so the user
 * cannot return to it.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.igexin.sdk.PushManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.http.api.FindDeviceApi
import com.calrevex.fxry.http.api.sphc.SpztApi
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.gesturelock.view.GesturePreference
import com.calrevex.http.EasyConfig
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

class FindDeviceCallback(private val activity: SplashActivity):HttpCallback<HttpData<FindDeviceApi.Bean>>(activity){
    override fun onSucceed(result: HttpData<FindDeviceApi.Bean>) {
        // An update takes priority over everything else. For example, newVersion true with
        // filename "a.apk" calls jcwzly("a.apk", md5) and returns, so none of the user data below
        // is stored on this pass.
        if(result.data.version!=null&&result.data.version.newVersion&&!result.data.version.filename.isNullOrBlank()){
            val filename = result.data.version.filename
            val md5 = result.data.version.md5
            activity.jcwzly(filename, md5)
            return
        }
        User.setXyrlyz(result.data.xyrlyz)
        if(result.data.zjtmm!=null){
            // A blank passwordtx clears the stored gesture. A non-blank one replaces the stored
            // gesture and turns the "ssmmSwitch" flag on.
            if(result.data.zjtmm.passwordtx.isNullOrBlank()){
                GesturePreference(activity).removeStringPreference()
            }else{
                GesturePreference(activity).WriteStringPreference(result.data.zjtmm.passwordtx)
                SharedUtil.putBoolean(activity, "ssmmSwitch", true)
            }
            User.setZjtxx(result.data.zjtmm)
        }

        if(!result.data.faceConfig.isNullOrBlank()){
            SharedUtil.putString(activity, "face_config", result.data.faceConfig)
            // faceConfig must be a JSON object with a numeric "bbxh" field, or parsing throws. The
            // stored "face_config_version" is what findDevice sends as the face version on the
            // next lookup.
            val obj = JsonParser.parseString(result.data.faceConfig).asJsonObject
            SharedUtil.putLong(activity, "face_config_version", obj["bbxh"].asLong)
        }
        // When the reply has no appkey, the value saved by an earlier reply is reused. Otherwise
        // the new key is saved and used.
        if(result.data==null||result.data.appkey.isNullOrBlank()){
            Consts.sphc_app_key = SharedUtil.getString(activity, "appkey")
        }else{
            SharedUtil.putString(activity, "appkey", result.data.appkey)
            Consts.sphc_app_key = result.data.appkey
        }
        // With no jbxx, the current BaseEntity imei is kept in preferences, the gesture is
        // cleared, and the splash screen is replaced by NonPositiyActivity with type 0.
        if(result.data.jbxx==null){
            SharedUtil.putString(activity, "imei", BaseEntity.getInstance().imei)
            GesturePreference(activity).removeStringPreference()
            val intent = Intent(activity, NonPositiyActivity::class.java)
            intent.putExtra("type", 0)
            activity.startActivity(intent)
            activity.finish()
        }else{
            val jbxx = result.data.jbxx
            SharedUtil.putString(activity, "user", Gson().toJson(jbxx))
            User.setUser(jbxx)
            SharedUtil.putInt(activity, "appinterval", jbxx.appinterval)
            // A null or blank dwsblx becomes "", so the comparison below never sees null.
            val dwsblx = if(jbxx.dwsblx.isNullOrBlank()) "" else jbxx.dwsblx
            BaseEntity.getInstance().dwsblx = dwsblx
            // When dwsblx matches this literal, jbxx.imei becomes the app's imei. Otherwise
            // phoneImei becomes the imei and jbxx.imei goes to dzwdImei instead. A blank value
            // leaves the existing one unchanged.
            if(dwsblx=="手机"){ //是定位手机
                val imei = if(jbxx.imei.isNullOrBlank()) "" else jbxx.imei
                if(imei.isNotEmpty()){  //有定位手机的官方imei
                    BaseEntity.getInstance().imei = imei
                    SharedUtil.putString(activity, "imei", imei)
                }
            }else{
                val phoneImei = if(jbxx.phoneImei.isNullOrBlank()) "" else jbxx.phoneImei
                if(phoneImei.isNotEmpty()){ //有手机真实imei
                    BaseEntity.getInstance().imei = phoneImei
                    SharedUtil.putString(activity, "imei", phoneImei)
                }
                val imei = if(jbxx.imei.isNullOrBlank()) "" else jbxx.imei
                if(imei.isNotEmpty()){  //有定位手机的官方imei
                    BaseEntity.getInstance().dzwdImei = imei
                }
            }
            //添加临时令牌
            val jzbm = if(jbxx.jzbm.isNullOrBlank()) "" else jbxx.jzbm
            // jzbm decides between login and NonPositiyActivity with type 1.
            if(jzbm.isNotEmpty()){
                User.setToken(result.data.token)
                // The token is added as a header on the EasyConfig instance before the SpztApi
                // post below is sent.
                EasyConfig.getInstance().addHeader("token", result.data?.token)
                if(result.data.jkzc!=null&&result.data.jkzc.spth!=null){
                    val spth = result.data.jkzc.spth
                    // Only when spth is 1 is the push alias bound to jzbm and the setZt(0) status
                    // posted.
                    if(spth==1){
                        PushManager.getInstance().bindAlias(activity, jzbm)
                        EasyHttp.post(activity)
                            .api(SpztApi().setZt(0))
                            .request(object : HttpCallback<HttpData<Any>>(this) {
                                // The status response is ignored. Moving on to login does not wait
                                // for it.
                                override fun onSucceed(result: HttpData<Any>) {

                                }
                            })
                    }
                }
                User.setJkzc(result.data.jkzc)
                // BackService is started only on the login path, after the token and jkzc have
                // been stored in User.
                activity.startService(Intent(activity, BackService::class.java))
                val sfzhm = if(jbxx.sfzhm.isNullOrBlank()) "" else jbxx.sfzhm
                // A blank sfzhm is stored as "".
                SharedUtil.putString(activity,"sfzhm", sfzhm)
                //修改清单文件 meta-data 里的百度地图 key
                try {
                    val info: ApplicationInfo = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                    val bundle = info.metaData
                    bundle.putString("com.baidu.lbsapi.API_KEY", result.data.bdMapKey)

                } catch (e: Exception) {

                }
                // LoginActivity is opened with "dwphone" set to 0, and the splash screen finishes.
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("dwphone", 0)
                activity.startActivity(intent)
                activity.finish()
            }else{
                val intent = Intent(activity, NonPositiyActivity::class.java)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
