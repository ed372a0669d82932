/*
 * Screen for writing and sending a daily report: a date from a time picker, a tvBgfs option loaded
 * from the server, free text, and up to nine images. Images chosen in the picker replace the
 * selected list, which tuLayout shows as thumbnails with an add button kept last. On save, the
 * fields are checked in order. If images are selected they are first sent through UpFileApi, and
 * the string that UploadCallback gets back is passed to save as fj. Otherwise save runs with an
 * empty string. A successful save raises Consts.xxcxSfsx, shows a toast and closes the screen.
 */
package com.calrevex.fxry.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.mx.imgpicker.models.MXPickerType
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.base.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.databinding.ActivityDailyReportBinding
import com.calrevex.fxry.http.api.UpFileApi
import com.calrevex.fxry.http.api.yw.DailyReportApi
import com.calrevex.fxry.http.api.yw.LoadXmlApi
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import com.calrevex.pickerview.JsonOptionsPickerBuilder
import java.io.File
import java.util.Calendar

class DailyReportActivity: BaseActivity<ActivityDailyReportBinding>() {

    /**
     * Paths or URIs returned by the image picker. Each pick replaces the whole list, and the
     * thumbnail delete buttons shrink it. When it is non-empty, saving goes through upload first.
     */
    private var selected = arrayListOf<String>()

    /**
     * Epoch millis of the chosen date, starting at now and updated by the time picker. save reads
     * the date back from the tvBgsj text, not from this field.
     */
    private var bgsj = System.currentTimeMillis()

    override fun initBinding(): ActivityDailyReportBinding = ActivityDailyReportBinding.inflate(layoutInflater)

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "日常报告"
        // Shows today's date in yyyy-MM-dd, so the date check on save passes without opening the
        // picker.
        binding.tvBgsj.text = DateUtil.longToString(bgsj,"yyyy-MM-dd")
        binding.tvBgsj.setOnClickListener { showTimePicker() }
        binding.tvBgfs.setOnClickListener {
            // The options are fetched from the server on every tap, and BgfsCallback opens the
            // picker once they arrive.
            EasyHttp.post(this)
                .api(LoadXmlApi().setCode("报告方式"))
                .request(BgfsCallback())
        }
        binding.saveBtn.setOnClickListener {
            // The checks stop at the first blank field and set an error on it. For example, with
            // tvBgfs and tvBgnr both empty, only tvBgfs is marked.
            if(binding.tvBgsj.text.isNullOrBlank())
                binding.tvBgsj.error = "请选择报告时间"
            else if(binding.tvBgfs.text.isNullOrBlank())
                binding.tvBgfs.error = "请选择报告方式"
            else if(binding.tvBgnr.text.isNullOrBlank())
                binding.tvBgnr.error = "请输入报告内容"
            else {
                if(selected.size > 0)
                    upload()
                else
                    save("")
            }
        }
        // Registers the picker's image loader. An existing local file is loaded as a File, a
        // string starting with http (so https too) as a URL, and anything else as a parsed Uri
        // such as a content URI.
        MXImagePicker.registerImageLoader { item, imageView ->
            if (File(item.path).exists()) {
                Glide.with(imageView).load(File(item.path))
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                    .into(imageView)
            } else if (item.path.startsWith("http")) {
                Glide.with(imageView).load(item.path)
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                    .into(imageView)
            } else {
                Glide.with(imageView).load(Uri.parse(item.path))
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                    .into(imageView)
            }
        }

        // Puts the first add button into tuLayout before any image is chosen.
        addTuAddView()
    }

    private fun upload(){
        EasyHttp.post(this)
            .api(UpFileApi().setNames(selected))
            .request(UploadCallback())
    }

    /**
     * Sends the report, where fj is the upload result or an empty string. The date sent is the
     * tvBgsj text, parsed with the same yyyy-MM-dd pattern it was written in and turned into epoch
     * millis.
     */
    fun save(fj: String){
        EasyHttp.post(this)
            .api(
                DailyReportApi().setBgnr(binding.tvBgnr.text.toString())
                    .setFj(fj)
                    .setBgsj(DateUtil.stringToDate(binding.tvBgsj.text.toString(),"yyyy-MM-dd").time)
                    .setBgfs(binding.tvBgfs.text.toString())
            ).request(SaveCallback())
    }

    /**
     * Shows a one-column picker over list, whose entries must be objects with a string name.
     * Picking entry options1 writes that name into tv. The error is cleared first so an earlier
     * validation mark goes away.
     */
    fun singleOnClick(tv: TextView, title: String, list: JsonArray){
        tv.error = null
        val view = JsonOptionsPickerBuilder(this) { options1: Int, _, _, _ ->
            tv.text = list[options1].asJsonObject["name"].asString
        }.setTitleText(title)
            .build()
        view.setPicker(list, 1)
        view.show()
    }

    //时间选择器
    private fun showTimePicker(){
        // Sets both the shown text and bgsj. The type array turns on only the year, month and day
        // columns.
        val view = TimePickerBuilder(this) { date, _ ->
            binding.tvBgsj.text = DateUtil.dateToString(date,"yyyy-MM-dd")
            bgsj = date.time
        }.setTitleText("报告时间")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        // Opens on the current date every time.
        view.setDate(Calendar.getInstance())
        view.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            data?.let {
                MXPickerBuilder.getPickerResult(it).let {
                    if(it.isNotEmpty()){
                        selected = it as ArrayList<String>
                        addTuView()
                    }
                }
            }
        }
    }

    private fun addTuView() {
        // Clears every child, the add button included, so the whole row is rebuilt from selected.
        binding.tuLayout.removeAllViews()
        for (f in selected) {
            //添加view
            val wrap = LayoutInflater.from(this).inflate(R.layout.layout_image, null) as RelativeLayout
            val imageView = wrap.findViewById<ImageView>(R.id.image)
            val button = wrap.findViewById<Button>(R.id.image_del)
            Glide.with(this)
                .load(f)
                .into(imageView)
            // Deleting removes this path from selected and only this thumbnail, leaving the other
            // thumbnails and the add button in place.
            button.setOnClickListener {
                selected.remove(f)
                binding.tuLayout.removeView(wrap)
            }
            binding.tuLayout.addView(wrap)
        }
        // Added again last, so the add button always comes after the thumbnails.
        addTuAddView()
    }

    private fun addTuAddView() {
        val wrap = LayoutInflater.from(this).inflate(R.layout.layout_image_select, null) as LinearLayout
        val button = wrap.findViewById<Button>(R.id.add)
        button.setOnClickListener {
            val builder = MXPickerBuilder()
            // The picker allows up to nine images per pick.
            builder.setMaxSize(9)
            builder.setType(MXPickerType.Image)
            val intent = builder.createIntent(this)
            imageResult.launch(intent)
        }
        binding.tuLayout.addView(wrap)
    }

    /**
     * Registered as the activity is built, since AndroidX needs registration before the activity
     * starts. A non-empty result replaces selected instead of adding to it, and an empty result
     * leaves the current selection as it is.
     */
    private val imageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MXPickerBuilder.getPickerResult(it.data).let { result ->
                if (result.isNotEmpty()) {
                    selected = result as ArrayList<String>
                    addTuView()
                }
            }
        }

    /**
     * Turns each returned item's mc string into an object with a name property for singleOnClick.
     * Null data gives an empty picker.
     */
    private inner class BgfsCallback : HttpCallback<HttpData<JsonArray>>(this@DailyReportActivity) {
        override fun onSucceed(result: HttpData<JsonArray>) {
            // 展示list列表
            val arr = JsonArray()
            if(result.data != null){
                for (e in result.data){
                    val jo = JsonObject()

                    jo.addProperty("name",e.asJsonObject["mc"].asString)

                    arr.add(jo)
                }
            }
            singleOnClick(binding.tvBgfs,"报告方式",arr)
        }
    }

    private inner class UploadCallback: HttpCallback<HttpData<String>>(this@DailyReportActivity){
        override fun onSucceed(result: HttpData<String>) {
            // Hands the upload response string on as fj, so the upload is followed by the save.
            save(result.data)
        }
    }

    private inner class SaveCallback: HttpCallback<HttpData<Any>>(this@DailyReportActivity){
        override fun onSucceed(result: HttpData<Any>) {
            // Runs only after the server accepts the save: it raises the shared Consts.xxcxSfsx
            // flag, shows a toast and closes the screen.
            Consts.xxcxSfsx = true
            shortToast("汇报成功！")
            finish()
        }
    }

}
