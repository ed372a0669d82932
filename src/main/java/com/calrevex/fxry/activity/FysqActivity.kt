/*
 * Runs a multi-step legal aid application form in which one layout at a time is visible and the
 * step view tracks progress. Each "next" button checks its own layout's fields and stops at the
 * first failure; only when all checks pass does it hide that layout and show the next one. Step
 * one gets its location from a two-level city/district picker whose data comes from the server,
 * and stores the chosen names in orgCity and orgArea. Step three finishes with a captcha check
 * against CodeUtil and then calls save(), which reads every field into one SaveApi request and
 * shows the completion layout on success. Some personal fields start filled from User.user.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.text.HtmlCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.JsonArray
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.base.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityFysqBinding
import com.calrevex.fxry.http.api.flyz.SaveApi
import com.calrevex.fxry.http.api.flyz.XzqhTwoApi
import com.calrevex.fxry.utils.CodeUtil
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.fxry.utils.StringUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import com.calrevex.pickerview.JsonOptionsPickerBuilder
import java.util.Calendar
import java.util.Locale

class FysqActivity : BaseActivity<ActivityFysqBinding>() {

    /**
     * Written only by the location picker callback and read by save(); both stay empty until the
     * user picks. Step one checks the text of fysqJgszd, not these fields.
     */
    var orgCity = ""
    var orgArea = ""

    /**
     * One CodeUtil instance serves two places: its createBitmap result fills the captcha image,
     * and its code is what step three compares the typed captcha against.
     */
    private val codeutil = CodeUtil.getInstance()

    override fun initBinding(): ActivityFysqBinding {
        return ActivityFysqBinding.inflate(layoutInflater)
    }

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        // Uses the status bar height as top padding so the top layout starts below the status bar.
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "法援申请"
        initData()
    }

    private fun initData() {
        val titles = arrayOf("选择机构", "事项选择", "填写基本信息", "申请完成")
        binding.stepView.setTitles(titles)
        //申请人
        binding.sqrTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_sqr),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // A null or empty user value becomes "", so setText never gets null and the field starts
        // blank.
        binding.sqrEt.setText(if (User.user.xm.isNullOrEmpty()) "" else User.user.xm)
        binding.sfzhmEt.setText(if (User.user.sfzhm.isNullOrEmpty()) "" else User.user.sfzhm)
        binding.xbTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_xb),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Only the exact values "男性" or "女性" check a radio button. Any other value leaves both
        // unchecked, and step three then blocks until the user picks one.
        val xb = if (User.user.xb.isNullOrEmpty()) "" else User.user.xb
        if (xb == "男性") {
            binding.xbRbMan.isChecked = true
        } else if (xb == "女性") {
            binding.xbRbWoman.isChecked = true
        }

        binding.sfzhmTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_sfzhm),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.mzTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_mz),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.csrqTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_csrq),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // csrq is a long timestamp shown as yyyy-MM-dd. When it is null, the field stays empty for
        // the picker to fill.
        User.user.csrq?.let {
            binding.csrqEt.setText(DateUtil.longToString(it, "yyyy-MM-dd"))
        }
        binding.nlTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_nl),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.zsdzTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_zsdz),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.lxdhTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>" + getString(R.string.fysq_lxdh),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.lxdhEt.setText(if (User.user.lxdh.isNullOrEmpty()) "" else User.user.lxdh)
        binding.sqlyTv.text = HtmlCompat.fromHtml(
            "<font color='#FF0000'>*</font>案情及申请&nbsp;&nbsp;&nbsp;&nbsp;<br/>理由概述：",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.csrqEt.setOnClickListener {
            // The flags follow the picker's year, month, day, hour, minute, second order, so only
            // the date columns show. The picker always opens on today's date, not on the date
            // already in the field.
            val build = TimePickerBuilder(this) { date, v ->
                binding.csrqEt.text = DateUtil.dateToString(date, "yyyy-MM-dd")
            }.setTitleText("出生日期")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
            build.setDate(Calendar.getInstance())
            build.show()
        }

        binding.shenqingjilu.setOnClickListener {
            startActivity(Intent(this, FysqListActivity::class.java))
        }
        //第一栏
        binding.oneXyb.setOnClickListener {

            // Clears any error left from an earlier attempt before the checks run again, so a
            // valid retry does not keep showing it.
            binding.fysqJgszd.error = null
            // The read-rules checkbox is checked before the location, and each failure returns
            // before the step changes.
            if (!binding.fysqWyyd.isChecked) {
                shortToast("请阅读法律援助机构管辖规则并勾选我已阅读")
                fitFocus(binding.fysqWyyd)
                return@setOnClickListener
            }
            if (binding.fysqJgszd.text.isNullOrBlank()) {
                fitFocus(binding.fysqJgszd)
                binding.fysqJgszd.error = "请选择机构所在地"
                return@setOnClickListener
            }
            binding.stepView.setCurrentStep(1)
            binding.oneLayout.visibility = View.GONE
            binding.twoLayout.visibility = View.VISIBLE
        }
        //第二栏
        binding.twoXyb.setOnClickListener {
            var zxsxChecked = false
            // Stops at the first checked button, because one checked category is enough to go on.
            for (i in 0 until binding.zxsxlxzxRg.childCount) {
                // The cast needs every child of the group to be a RadioButton; any other view type
                // would throw ClassCastException.
                val rb = binding.zxsxlxzxRg.getChildAt(i) as RadioButton
                if (rb.isChecked) {
                    zxsxChecked = true
                    break
                }
            }
            if (!zxsxChecked) {
                shortToast("请选择申请法律援助事项类别")
                fitFocus(binding.zxsxlxzxRg)
                return@setOnClickListener
            }
            binding.stepView.setCurrentStep(2)
            binding.twoLayout.visibility = View.GONE
            binding.threeLayout.visibility = View.VISIBLE
        }
        binding.twoSyb.setOnClickListener {
            binding.stepView.setCurrentStep(0)
            binding.oneLayout.visibility = View.VISIBLE
            binding.twoLayout.visibility = View.GONE
        }
        //第三栏
        binding.threeXyb.setOnClickListener {
            var xbChecked = false
            // Has no break, unlike the category loop; the result is the same because any checked
            // button sets the flag.
            for (i in 0 until binding.xbRg.childCount) {
                val rb = binding.xbRg.getChildAt(i) as RadioButton
                if (rb.isChecked) {
                    xbChecked = true
                }
            }
            //申请人姓名
            if (binding.sqrEt.text.toString().isEmpty()) {
                shortToast("请输入申请人姓名")
                fitFocus(binding.sqrEt)
                return@setOnClickListener
            }
            //申请人性别
            if (!xbChecked) {
                shortToast("请选择性别")
                fitFocus(binding.xbRg)
                return@setOnClickListener
            }
            //身份证号码
            if (binding.sfzhmEt.text.toString().isEmpty()) {
                shortToast("请输入15或18位的身份证")
                fitFocus(binding.sfzhmEt)
                return@setOnClickListener
            }
            //判断身份证号码合法性
            if (!isSfzhm(binding.sfzhmEt.text.toString())) {
                shortToast("请输入正确的15位或18位身份证号码")
                fitFocus(binding.sfzhmEt)
                return@setOnClickListener
            }
            //民族
            if (getSelect(binding.mzSpinner).isEmpty()) {
                shortToast("请选择民族")
                fitFocus(binding.mzSpinner)
                return@setOnClickListener
            }
            //出生日期
            if (binding.csrqEt.text.toString().isEmpty()) {
                shortToast("请选择出生日期")
                fitFocus(binding.csrqEt)
                return@setOnClickListener
            }
            //年龄
            if (binding.nlEt.text.toString().isEmpty()) {
                shortToast("请输入年龄")
                fitFocus(binding.nlEt)
                return@setOnClickListener
            }
            //住所地址
            if (binding.zsdzEt.text.toString().isEmpty()) {
                shortToast("请输入住所地址")
                fitFocus(binding.zsdzEt)
                return@setOnClickListener
            }
            //联系电话
            if (binding.lxdhEt.text.toString().isEmpty()) {
                shortToast("请输入你的联系电话")
                fitFocus(binding.lxdhEt)
                return@setOnClickListener
            }
            //判断被申请人身份证号码合法性
            if (binding.bsqrSfzhmEt.text.toString().isNotEmpty()) {
                if (!isSfzhm(binding.bsqrSfzhmEt.text.toString())) {
                    shortToast("请输入被申请人正确的15位或18位身份证号码")
                    fitFocus(binding.bsqrSfzhmEt)
                    return@setOnClickListener
                }
            }
            //案情及申请理由概述
            if (binding.fysqSqlyEt.text.toString().isEmpty()) {
                shortToast("请输入案情及申请理由概述")
                fitFocus(binding.fysqSqlyEt)
                return@setOnClickListener
            }
            //承诺
            if (!binding.cnCheck.isChecked) {
                shortToast("请勾选承诺")
                fitFocus(binding.cnCheck)
                return@setOnClickListener
            }
            //验证码
            if (binding.fysqYzm.text.toString().isEmpty()) {
                shortToast("请输入验证码")
                fitFocus(binding.fysqYzm)
                return@setOnClickListener
            }
            // The comparison ignores case, so "aB3x" matches the code "AB3X". On a mismatch the
            // input is cleared, but the image is not redrawn here.
            if (binding.fysqYzm.text.toString().lowercase(Locale.ROOT) != codeutil.code.lowercase(Locale.ROOT)) {
                shortToast("验证码输入错误")
                fitFocus(binding.fysqYzm)
                binding.fysqYzm.setText("")
                return@setOnClickListener
            }
            save()
        }
        binding.threeSyb.setOnClickListener {
            binding.stepView.setCurrentStep(1)
            binding.twoLayout.visibility = View.VISIBLE
            binding.threeLayout.visibility = View.GONE
        }
        // Draws the first captcha at start-up; each tap on the image draws a new one.
        binding.yzmIv.setImageBitmap(codeutil.createBitmap())
        binding.yzmIv.setOnClickListener {
            binding.yzmIv.setImageBitmap(codeutil.createBitmap())
        }
        //机构所在地
        binding.fysqJgszd.setOnClickListener {
            // Fetches the region list again on every tap. The callback expects a JSON array of
            // cities, each with a name and an item array of districts that also have names.
            EasyHttp.post(this)
                .api(XzqhTwoApi().setLv(3).setCode("510"))
                .request(object : HttpCallback<HttpData<JsonArray>>(this) {
                    override fun onSucceed(result: HttpData<JsonArray>) {
                        val item = result.data
                        val build =
                            JsonOptionsPickerBuilder(this@FysqActivity) { opt1, opt2, opt3, v ->
                                //opt1、opt2 分别是市、区的选中位置
                                orgCity = item[opt1].asJsonObject["name"].asString
                                orgArea = item[opt1].asJsonObject["item"]
                                    .asJsonArray[opt2].asJsonObject["name"].asString
                                // The displayed text is what step one checks for blankness before
                                // it lets the user go on.
                                binding.fysqJgszd.text = "${orgCity}  ${orgArea}"
                            }.build()
                        // The 2 matches the two levels the callback reads: the city, then a
                        // district inside the city's item array.
                        build.setPicker(item, 2)
                        build.show()
                    }
                })


        }
        binding.back.setOnClickListener { finish() }
    }

    private fun save() {
        // ythpt is always 5. nlEt is converted with toInt, and the three respondent fields are
        // passed through setWhcd, setEmail and setZhiye.
        val saveApi = SaveApi().setYthpt(5).setZxr(binding.sqrEt.text.toString())
            .setZjhm(binding.sfzhmEt.text.toString())
            .setMz(getSelect(binding.mzSpinner))
            .setCsrq(binding.csrqEt.text.toString())
            .setNl(binding.nlEt.text.toString().toInt())
            .setDz(binding.zsdzEt.text.toString())
            .setLxdh(binding.lxdhEt.text.toString())
            .setWhcd(binding.bsqrEt.text.toString())
            .setEmail(binding.bsqrSfzhmEt.text.toString())
            .setZhiye(binding.bsqrZsdzEt.text.toString())
            .setZxnr(binding.fysqSqlyEt.text.toString())
            .setOrgCity(orgCity)
        // When the district name is "市辖区", the city name is sent as the area as well. For example,
        // a city X with district "市辖区" sends X for both fields.
        if (orgArea == "市辖区") {
            saveApi.setOrgArea(orgCity)
        } else {
            saveApi.setOrgArea(orgArea)
        }
        // Sets the category from the checked button's label. Step two made sure at least one
        // button is checked.
        for (i in 0 until binding.zxsxlxzxRg.childCount) {
            val rb = binding.zxsxlxzxRg.getChildAt(i) as RadioButton
            if (rb.isChecked) {
                saveApi.setZxsxlxzx(rb.text.toString())
            }
        }
        // Sets the gender from the checked button's label in the same way. Step three already
        // required a gender choice.
        for (i in 0 until binding.xbRg.childCount) {
            val rb = binding.xbRg.getChildAt(i) as RadioButton
            if (rb.isChecked) {
                saveApi.setXb(rb.text.toString())
            }
        }
        EasyHttp.post(this)
            .api(saveApi)
            .request(object : HttpCallback<HttpData<Any>>(this) {

                // Only the success path is overridden here. Otherwise the form stays on step three
                // with the user's input kept.
                override fun onSucceed(result: HttpData<Any>) {
                    binding.stepView.setCurrentStep(4)
                    binding.fiveLayout.visibility = View.VISIBLE
                    binding.threeLayout.visibility = View.GONE
                }
            })
    }


    private fun getSelect(view: AppCompatSpinner): String {
        // A null selection counts the same as no selection and gives "".
        val text = if (view.selectedItem == null) "" else view.selectedItem.toString()
        // placeholder entries such as "-请选择-" count as no selection
        return if (text.startsWith("-") && text.endsWith("-")) {
            ""
        } else {
            // Any real entry is returned as its display text, which is what save() sends as the
            // ethnicity.
            text
        }
    }

    /**
     * A null value returns false without calling StringUtil; otherwise the result is whatever
     * StringUtil.isSfzhm returns.
     */
    private fun isSfzhm(value: String?): Boolean {
        return if (value != null) {
            StringUtil.isSfzhm(value)
        } else {
            false
        }
    }
}
