/*
 * Registers an activity record from a form: the user picks a date and time, types the duration,
 * place, content and performance, and chooses an organising unit from a list loaded from the
 * server. Images can also be attached. Save checks the required fields in order. If images are
 * selected, they are uploaded first and the string the server returns becomes the attachment value
 * passed to save. Otherwise save gets an empty string. The selected list is state shared by the
 * picker result, the thumbnail strip and the save step. A successful save sets a flag in Consts
 * and closes the screen.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.mx.imgpicker.models.MXPickerType
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.databinding.ActivityGyhdBinding
import com.calrevex.fxry.http.api.UpFileApi
import com.calrevex.fxry.http.api.yw.AddGyhdApi
import com.calrevex.fxry.http.api.yw.LoadXmlApi
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import com.calrevex.pickerview.JsonOptionsPickerBuilder
import com.calrevex.pickerview.JsonOptionsPickerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GyhdActivity : BaseActivity<ActivityGyhdBinding>() {


    /**
     * Paths of the chosen images. The picker result replaces the whole list, each thumbnail's
     * delete button removes its own path, and the save button checks whether the list is empty to
     * decide whether to upload.
     */
    private var selected : ArrayList<String> =  arrayListOf();
    override fun initBinding(): ActivityGyhdBinding =
        ActivityGyhdBinding.inflate(layoutInflater)

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        // Top padding equal to the status bar height keeps the title row below the status bar.
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            finish()
        }
        binding.layoutTitle.tvTitle.setText("公益活动信息登记")

        binding.tvHdsj.setOnClickListener {
            showTimePicker(binding.tvHdsj)
        }
        binding.tvZzdw.setOnClickListener {
            // The unit list is fetched again on every tap, so the choices always reflect the
            // server's current list.
            EasyHttp.post(this)
                .api(LoadXmlApi().setCode("sqjz公益活动组织单位"))
                .request(object : HttpCallback<HttpData<JsonArray>>(this) {
                    override fun onSucceed(result: HttpData<JsonArray>) {
                        // Each entry's "mc" value is copied under the key "name", which is the key
                        // singleOnClick reads back. If the server sends null data, the picker
                        // still opens with an empty list.
                        val array = JsonArray()
                        if (result.data != null) {
                            for (obj in result.data) {
                                val json = JsonObject()
                                json.addProperty("name", obj.asJsonObject.get("mc").asString)
                                array.add(json)
                            }
                        }
                        singleOnClick(binding.tvZzdw, "组织单位", array)
                    }
                })
        }

        binding.saveBtn.setOnClickListener {
            // The checks run top to bottom and stop at the first one that returns true, so one tap
            // reports at most one field.
            if (showError(binding.tvHdsj, "请选择活动时间")) {
                return@setOnClickListener
            }
            if (showError(binding.tvHdsc, "请输入活动时长")) {
                return@setOnClickListener
            }
            if (showError(binding.tvHddz, "请输入活动地点")) {
                return@setOnClickListener
            }
            if (showError(binding.tvZzdw, "请输入组织单位")) {
                return@setOnClickListener
            }
            if (showError(binding.tvBgnr, "请输入活动内容")) {
                return@setOnClickListener
            }
            if (showError(binding.tvHdbx, "请输入活动表现")) {
                return@setOnClickListener
            }
            // With no images the record is saved directly, with an empty attachment string. With
            // images, save runs only from the upload callback.
            if(selected.size>0){
                upload()
            }else{
                save("")
            }
        }
        // The picker's thumbnail loader handles three kinds of path. An existing local file is
        // loaded as a file, a path starting with "http" is loaded as a URL, and anything else is
        // parsed as a Uri.
        MXImagePicker.registerImageLoader { item, image ->
            val file = File(item.path)
            if (file.exists()) {
                Glide.with(image).load(file).placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                    .into(image)
            } else if (item.path.startsWith("http")) {
                Glide.with(image).load(item.path)
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder).into(image)
            } else {
                Glide.with(image).load(Uri.parse(item.path))
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder).into(image)
            }
        }
        // The strip starts with only the add button, before any image is chosen.
        addTuAddView()

    }
    private fun upload(){
        EasyHttp.post(this)
            .api(UpFileApi().setNames(selected))
            .request(object : HttpCallback<HttpData<String>>(this) {
                override fun onSucceed(result: HttpData<String>) {
                    // The string the upload returns is passed unchanged to save as the attachment
                    // value.
                    save(result.data)
                }
            })
    }

     internal fun save(fj: String){
         EasyHttp.post(this)
            .api(AddGyhdApi()
                .setSqfwsj(DateUtil.stringToDate(binding.tvHdsj.text.toString(),"yyyy-MM-dd HH:mm").time)
                .setFwsj(binding.tvHdsc.text.toString().toInt())
                .setSqfwdd(binding.tvHddz.text.toString())
                .setSqfwnr(binding.tvBgnr.text.toString())
                .setSqfwbx(binding.tvHdbx.text.toString())
                .setBz(binding.tvBz.text.toString())
                .setFj(fj)
                .setZzdw(binding.tvZzdw.text.toString())
            )
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    // The flag is set before finish so that it is already set when this screen
                    // closes.
                    Consts.xxcxSfsx = true
                    Toast.makeText(this@GyhdActivity,"登记成功！", Toast.LENGTH_LONG).show()
                    finish()
                }
            })
    }

    /**
     * The picker opens at the current time. The flag array shows year, month, day, hour and minute
     * and hides seconds, matching the minute-level format in getTime.
     */
    private fun showTimePicker(tv: TextView) {
        val selectedDate = Calendar.getInstance()

        //时间选择器
        val pvTime: TimePickerView =
            TimePickerBuilder(this) { date, v ->
                tv.text = getTime(date)
            }.setTitleText("报告时间").setType(booleanArrayOf(true, true, true, true, true, false)).build()
        pvTime.setDate(selectedDate)
        pvTime.show()
    }


    private fun getTime(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(date)
    }

    /**
     * Rebuilds the strip from selected. It clears every view, adds one thumbnail per path, then
     * adds the add button again so it always comes last.
     */
    private fun addTuView() {
        binding.tuLayout.removeAllViews()
        for (path in selected) {
            val itemView: RelativeLayout = LayoutInflater.from(this).inflate(
                R.layout.layout_image, null
            ) as RelativeLayout
            val image: ImageView = itemView.findViewById<ImageView>(R.id.image)
            val delBtn = itemView.findViewById<Button>(R.id.image_del)
            Glide.with(this).load(path).into(image)
            // A delete removes both the path and its thumbnail and leaves the other views alone,
            // so the add button stays at the end.
            delBtn.setOnClickListener(View.OnClickListener {
                selected.remove(path)
                binding.tuLayout.removeView(itemView)
            })
            binding.tuLayout.addView(itemView)
        }
        addTuAddView()
    }

    private fun addTuAddView() {
        val itemView: LinearLayout = LayoutInflater.from(this).inflate(
            R.layout.layout_image_select, null
        ) as LinearLayout
        val add = itemView.findViewById<Button>(R.id.add)
        add.setOnClickListener(View.OnClickListener {
            // The picker allows at most 9 images of image type.
            val builder: MXPickerBuilder = MXPickerBuilder()
                .setMaxSize(9)
                .setType(MXPickerType.Image)
            val intent: Intent = builder.createIntent(this)
            imageResult.launch(intent)
        })
        binding.tuLayout.addView(itemView)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the result API requires.
     */
    private val imageResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val selectPath = MXPickerBuilder.getPickerResult(result.data)
        // An empty result, such as a cancelled pick, keeps the previous selection. A non-empty
        // result replaces it instead of adding to it.
        if (selectPath.isNotEmpty()) {
            selected = selectPath as ArrayList<String>
            addTuView()
        }
    }


    internal fun singleOnClick(tv: TextView, title: String, list: JsonArray) {

        // Clears any error left on the field from a failed save check.
        tv.error = null
        //条件选择器
        val pvOptions: JsonOptionsPickerView = JsonOptionsPickerBuilder(this) { options1, options2, options3, v ->
                val jsonObject = list[options1].asJsonObject
                tv.text = jsonObject["name"].getAsString()
            }
            .setTitleText(title)
            .build()
        pvOptions.setPicker(list, 1)
        pvOptions.show()
    }
}
