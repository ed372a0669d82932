/*
 * Form for sending or editing a help request with a phone number, a help type picked in a spinner,
 * and content. The "type" extra picks the mode: "add" fills the phone in from the logged-in user,
 * and any other value fills all three fields from extras. Submit checks the fields in order,
 * builds an EditYcbfApi request, adding "number" in edit mode, and on success sets
 * Consts.xxcxSfsx, shows a toast and closes. getSelect and setSpinnerItemSelectedByValue convert
 * between the spinner's selection and its text.
 */
package com.calrevex.fxry.activity

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.text.HtmlCompat
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityYcbfBinding
import com.calrevex.fxry.http.api.yw.EditYcbfApi
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

/**
 * 帮扶申请
 */
class YcbfActivity : BaseActivity<ActivityYcbfBinding>() {

    override fun initBinding(): ActivityYcbfBinding {
        return ActivityYcbfBinding.inflate(layoutInflater)
    }

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        //设置填充状态栏
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        
        //标题栏工作
        binding.layoutTitle.norBtnTohome.setOnClickListener { v -> finish() }
        binding.layoutTitle.tvTitle.setText("帮扶申请")

        // This extra is required. Edit mode also needs a non-null "sqbflx" extra, since that value
        // is read with !! as well.
        val type = intent.getStringExtra("type")!!

        //打开这个页面的方式，如果是新增，那么手机号为默认登录的手机号
        //其他的是修改你登记的帮扶通知，要回写所有参数
        if (type == "add") {
            //手机号回写
            binding.lxdhEt.setText(if (User.user.lxdh.isNullOrEmpty()) "" else User.user.lxdh)
        } else {
            //手机号回写
            binding.lxdhEt.setText(intent.getStringExtra("lxdh"))
            //帮扶类型回写
            setSpinnerItemSelectedByValue(binding.sqbflxSpinner, intent.getStringExtra("sqbflx")!!)
            //帮扶内容回写
            binding.bfnrEt.setText(intent.getStringExtra("knms"))
        }


        // Red asterisks mark the three fields that the submit handler will not accept empty.
        binding.lxdhTv.text = HtmlCompat.fromHtml("<font color='#FF0000'>*</font>手机号码：", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.sqbflxTv.text = HtmlCompat.fromHtml("<font color='#FF0000'>*</font>申请帮扶类型：", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.bfnrTv.text = HtmlCompat.fromHtml("<font color='#FF0000'>*</font>申请帮扶内容：", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Checks run in the order phone, type, content. The first empty field shows its message,
        // is passed to fitFocus, and ends the click without sending anything.
        binding.tijiao.setOnClickListener {
            //手机校验
            if (binding.lxdhEt.text.toString().isEmpty()) {
                shortToast(this, "请输入你的联系电话")
                fitFocus(binding.lxdhEt)
                return@setOnClickListener
            }
            //帮扶类型校验
            if (getSelect(binding.sqbflxSpinner).isEmpty()) {
                // A spinner left on a prompt item counts as empty here, through getSelect.
                shortToast(this, "请选择申请帮扶类型")
                fitFocus(binding.sqbflxSpinner)
                return@setOnClickListener
            }
            //内容校验
            if (binding.bfnrEt.text.toString().isEmpty()) {
                shortToast(this, "请输入申请帮扶内容")
                fitFocus(binding.bfnrEt)
                return@setOnClickListener
            }


            //开始发起数据请求，先组织参数
            val request = EditYcbfApi()
                .setKnms(binding.bfnrEt.text.toString())
                .setLxdh(binding.lxdhEt.text.toString())
                .setSqbflx(getSelect(binding.sqbflxSpinner))

            //修改时需要加上一个编号参数
            if (type != "add") {
                // Only edit mode sends the record number, taken from the "number" extra.
                request.setNumber(intent.getStringExtra("number"));
            }

            EasyHttp.post(this)
                .api(request)
                .request(object : HttpCallback<HttpData<Any>>(this) {
                    override fun onSucceed(result: HttpData<Any>) {
                        // This shared flag is set only after a successful submit.
                        Consts.xxcxSfsx = true;
                        shortToast(this@YcbfActivity, "登记成功！")
                        finish()
                    }
                })

        }
    }


    //返回spin选中的值，
    private fun getSelect(view: AppCompatSpinner): String {
        // A spinner with no selected item yields an empty string.
        val text = view.selectedItem?.toString() ?: ""

        //以“-”开头和结尾的提示项视为未选择
        if (text.startsWith("-") && text.endsWith("-")) {
            // An item that both starts and ends with "-" is treated as a prompt rather than a
            // choice; for example, "-" alone or "-x-" returns empty.
            return ""
        }
        return text
    }

    //spin的反向设置值
    private fun setSpinnerItemSelectedByValue(spinner: AppCompatSpinner, value: String) {
        val apsAdapter = spinner.adapter
        val count = apsAdapter.count
        for (i in 0 until count) {
            // Matches on the item's exact text, and the first match wins. If nothing matches, the
            // current selection stays as it is.
            if (value == apsAdapter.getItem(i).toString()) {
                spinner.setSelection(i, true)
                break
            }
        }
    }

}
