/*
 * Runs the startup checks in a fixed chain before contacting the server. Runtime permissions
 * (request code 100) come first, then whether notifications are enabled, then background location
 * (request code 101, API 29+), then whether a location provider is on. Only after that does init
 * load base data and post FindDeviceApi, whose reply FindDeviceCallback handles. Each settings
 * screen returns through its own result launcher, and each launcher re-enters the chain at a fixed
 * step. settingsResult restarts the chain, notificationResult and the notification "OK" path go to
 * the location step, locationResult goes to init, and sourcesResult repeats the lookup. An update
 * download shows a progress dialog whose widgets are kept in two fields for the download listener.
 */
package com.calrevex.fxry.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.common.Common
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.databinding.ActivitySplashBinding
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.http.api.FindDeviceApi
import com.calrevex.fxry.utils.FileUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.OnDownloadListener
import com.calrevex.http.model.HttpMethod
import java.io.File

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Set only when dilog() inflates the download dialog and null before that. onProgress checks
     * for null before writing to them.
     */
    private var updatePb: ProgressBar? = null
    private var tvUpdate: TextView? = null

    override fun initBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Below API 23 permissions are granted at install, so the chain skips both the permission and
     * notification steps and goes straight to init.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= 23)requestPermissions() else init()
    }

    //多个权限同时申请
    private fun requestPermissions() {
        var permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
        )
        // On API 33+ the whole list is replaced. The storage-write permission gives way to the
        // three READ_MEDIA permissions, for eight in total.
        if (Build.VERSION.SDK_INT>=33) permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
        )
        // Only permissions not yet granted are requested. If all are granted, the chain moves
        // straight on to the notification check.
        val mPermissionList = ArrayList<String>()
        for (i in permission.indices){
            if (ContextCompat.checkSelfPermission(this,  permission[i]) != PackageManager.PERMISSION_GRANTED)
                mPermissionList.add(permission[i])
        }
        if (mPermissionList.isNotEmpty()){
            ActivityCompat.requestPermissions(this, mPermissionList.toTypedArray(), 100)
        }else{
            notificationPermissions()
        }
    }

    //获取权限结果
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<out String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Missing permissions are found with checkSelfPermission, not from grantResults. Any that
        // is still denied leads to a dialog: "Cancel" finishes the activity and "OK" opens this
        // app's settings page.
        if (requestCode == 100) {
            val list = ArrayList<String>()
            for (i in permissions.indices){
                if (ContextCompat.checkSelfPermission(this,  permissions[i]) != PackageManager.PERMISSION_GRANTED)list.add(permissions[i])
            }
            if (list.isNotEmpty()) {
                try {
                    val mAlertDialog = AlertDialog.Builder(this@SplashActivity)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton("确定") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            // On return, settingsResult calls initView, which re-checks every
                            // permission from the start.
                            settingsResult.launch(intent)
                        }.setNegativeButton("取消") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            finish()
                        }.create()
                    mAlertDialog.setMessage("请到设置中打开权限，否则系统不能正常运行！")
                    mAlertDialog.show()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                notificationPermissions()
            }
        }else if(requestCode == 101){
            val list = ArrayList<String>()
            for (i in permissions.indices){
                if (ContextCompat.checkSelfPermission(this,  permissions[i]) != PackageManager.PERMISSION_GRANTED)list.add(permissions[i])
            }
            if (list.isNotEmpty()) {
                try {
                    val mAlertDialog = AlertDialog.Builder(this@SplashActivity)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton("确定") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            locationResult.launch(intent)
                        }.setNegativeButton("取消") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            finish()
                        }.create()
                    mAlertDialog.setMessage("请到设置中打开定位权限并设置为始终允许，否则系统不能正常运行！")
                    mAlertDialog.show()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                init()
            }
        }
    }

    //设置回调
    private val settingsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        initView()
    }
    //通知权限设置回调
    private val notificationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // After the notification settings page, the chain moves to the location step without
        // checking notifications again.
        if (Build.VERSION.SDK_INT>=29)requestLOCATIONPermissions() else init()
    }
    //定位权限的申请
    private fun requestLOCATIONPermissions(){
        var permission = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val mPermissionList = ArrayList<String>()
        for (i in permission.indices){
            if (ContextCompat.checkSelfPermission(this,  permission[i]) != PackageManager.PERMISSION_GRANTED)mPermissionList.add(permission[i])
        }
        if (mPermissionList.isNotEmpty()){
            ActivityCompat.requestPermissions(this, mPermissionList.toTypedArray(), 101)
        }else{
            init()
        }
    }
    //定位权限的设置回调
    private val locationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        init()
    }

    /**
     * When notifications are enabled, this step passes straight through. Otherwise a dialog offers
     * the settings page, and "Cancel" finishes the activity.
     */
    private fun notificationPermissions(){
        val notificationCompat = NotificationManagerCompat.from(this)
        if (notificationCompat.areNotificationsEnabled()){
            if (Build.VERSION.SDK_INT>=29)requestLOCATIONPermissions() else init()
        }else{
                    try {
                    val mAlertDialog = AlertDialog.Builder(this@SplashActivity)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton("确定") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            val intent = Intent()
                            // API 26+ opens the app details page. Older versions use the
                            // notification settings action with the package name and uid as
                            // extras.
                            if (Build.VERSION.SDK_INT>=26) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                val uri: Uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                            }else{
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", packageName)
                                intent.putExtra("app_uid", applicationInfo.uid)
                            }
                            notificationResult.launch(intent)
                        }.setNegativeButton("取消") { dia: DialogInterface, _: Int ->
                            dia.cancel()
                            finish()
                        }.create()
                    mAlertDialog.setMessage("请到设置中打开通知栏，否则系统不能正常运行！")
                    mAlertDialog.show()
                }catch (e: Exception){
                    e.printStackTrace()
                    // If the dialog cannot be shown, the chain continues rather than stopping
                    // here.
                    if (Build.VERSION.SDK_INT>=29)requestLOCATIONPermissions() else init()
                }
        }
    }

    /**
     * Reports the location service as on when either the GPS or the network provider is enabled.
     */
    private fun isLocServiceEnable():Boolean{
        val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return ((gps || network))
    }
    private fun openLocation() {
        try {
            val mAlertDialog = AlertDialog.Builder(this@SplashActivity)
                .setTitle("提示")
                .setCancelable(false)
                .setPositiveButton("确定") { dia: DialogInterface, _: Int ->
                    dia.cancel()
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    // Returning goes through locationResult to init, which re-checks the
                    // providers, so this dialog repeats until one is enabled or the user cancels.
                    locationResult.launch(intent)
                }.setNegativeButton("取消") { dia: DialogInterface, _: Int ->
                    dia.cancel()
                    finish()
                }.create()
            mAlertDialog.setMessage("请到设置中打开定位服务，否则系统不能正常运行！")
            mAlertDialog.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Base data and the device lookup run only once a location provider is on.
     */
    private fun init(){
        if (isLocServiceEnable()){
            Common(this).getBaseData()
            findDevice()
        }else{
            openLocation()
        }
    }

    //查找设备
    private fun findDevice(){
        // "dwqdtime" is reset to 0 on every lookup, including repeats triggered by sourcesResult.
        SharedUtil.putLong(this, "dwqdtime", 0)
        // The version is -1 when the package info cannot be read.
        val version = getVersionInfo()
        // This is the "face_config_version" saved by FindDeviceCallback from the last face config,
        // read through SharedUtil.getLong.
        val faceVersion = SharedUtil.getLong(this, "face_config_version")
        EasyHttp.post(this).api(
            FindDeviceApi()
                .setImei(BaseEntity.getInstance().imei)
                .setVersion(version)
                .setFaceVersion(faceVersion)
        ).request(FindDeviceCallback(this))
    }
//检测是否允许安装未知来源应用
    internal fun jcwzly(filename: String?, md5: String?) {
        //先判断手机是否有权限安装APP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()){
            // Needed on API 26+ when this app may not install packages. The dialog has only an
            // "OK" button and cannot be cancelled, and that button opens the unknown-sources
            // settings page.
            val dialog = AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setPositiveButton("确定") { dia, _ ->
                    dia.cancel()
                    //此方法需要API>=26才能使用
                    val packageURI = Uri.parse("package:$packageName")
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    sourcesResult.launch(intent)
                }
                .create()
            dialog.setCancelable(false)
            dialog.setMessage("需要打开允许来自此来源，请去设置中开启此权限")
            dialog.show()
        }else{
            // The download starts right away when installing is already allowed or the API is
            // below 26.
            downLoadApk(filename, md5)
        }
    }
    //打开安装包权限的设置回调
    private val sourcesResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Returning from that settings page repeats the whole lookup. If the reply still reports a
        // new version, jcwzly runs again and checks the install permission once more.
        findDevice()
    }
    //显示更新文件下载进度
    private fun dilog(){
        // Shows a dialog that cannot be cancelled and keeps its progress bar and label in the
        // fields for onProgress.
        val builder = AlertDialog.Builder(this@SplashActivity)
        val view = LayoutInflater.from(this@SplashActivity).inflate(R.layout.version_update_download, null)
        updatePb = view.findViewById(R.id.update_pb)
        tvUpdate = view.findViewById(R.id.tv_update)
        builder.setView(view)
        builder.setCancelable(false)
        builder.show()
    }
    //下载文件
    private fun downLoadApk(filename: String?,md5: String?){
        // saveDir is made canonical so the prefix check below compares resolved paths.
        val saveDir = File(FileUtil.getSaveFilePath(this@SplashActivity, "downfile"), ".").canonicalFile
        // Throws if filename is null. FindDeviceCallback calls jcwzly only with a non-blank
        // filename.
        val apkFile = File(saveDir, filename!!)
        // The file must resolve to a path inside saveDir. For example, "../x.apk" resolves to
        // saveDir's parent, fails the check and shows an error instead of downloading.
        if (!apkFile.canonicalPath.startsWith(saveDir.path + File.separator)) {
            showDialog("下载文件名无效")
            return
        }
        dilog()
        // For example, filename "a.apk" gives Consts.url followed by "download/a.apk".
        val url: String = Consts.url + "download/" + filename
        EasyHttp.download(this@SplashActivity)
            .method(HttpMethod.GET)
            .file(apkFile)
            .url(url)
            .md5(md5)
            .listener(object: OnDownloadListener{
                override fun onStart(file: File?) {
                }

                override fun onProgress(file: File?, progress: Int) {
                    if (updatePb != null) updatePb!!.progress = progress
                    // A progress of 42 sets the bar to 42 and the label to "42%".
                    if (tvUpdate != null) tvUpdate!!.text = "$progress%"
                }

                override fun onError(file: File?, e: Exception?) {
                    // The exception message is shown in a dialog, and the progress dialog stays
                    // open.
                    showDialog(e!!.message)
                }

                override fun onComplete(file: File?) {
                    // The splash screen finishes first, and then the downloaded file is handed to
                    // FileUtil.openFile.
                    finish()
                    FileUtil.openFile(file, this@SplashActivity)
                }

                override fun onEnd(file: File?) {
                }
            })
            .start()

    }

    //获取版本号
    private fun getVersionInfo():Long{
        try {
            // On API 28+ longVersionCode is used. Older versions widen the int versionCode to
            // Long.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P)
                return packageManager.getPackageInfo(packageName, 0).longVersionCode
            else
                return packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // -1 is returned when reading the package info throws.
        return -1
    }

}
