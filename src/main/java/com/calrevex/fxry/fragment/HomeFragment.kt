/*
 * Drives the home screen: onViewCreated fills the header and alert banner from the User store and
 * wires each tile's click handler, while onResume reloads the latest three notices and may force a
 * face-verification prompt. The sign-in tile runs a chain of guards before goSign, either directly
 * or through a CustomDialog. The guards are the stored "dwqdtime" value, a 30-minute cooldown read
 * from the "pzqdsj" preference, and the age of the GpsEntity fix. goSign chooses between the
 * ZjtFindSignApi face flow and oldSign, which opens SignActivity. Web tiles build a URL carrying
 * the AES-encrypted jzbm, and several tiles also report the click through gndjlog.
 */
package com.calrevex.fxry.fragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.calrevex.base.http.exception.ResultException
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.DailyReportActivity
import com.calrevex.fxry.activity.FysqActivity
import com.calrevex.fxry.activity.SignActivity
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.activity.XXtzShowctivity
import com.calrevex.fxry.activity.XxtzListActivity
import com.calrevex.fxry.activity.ZxbfActivity
import com.calrevex.fxry.base.BaseFragment
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.FragmentHomeBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.face.RlsbFaceMainActivity
import com.calrevex.fxry.face.YywhFaceMainActivity
import com.calrevex.fxry.http.api.GndjlogApi
import com.calrevex.fxry.http.api.yw.XxtzApi
import com.calrevex.fxry.http.api.yywh.ZjtFindSignApi
import com.calrevex.fxry.http.model.XxtzReslut
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.AESUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.fxry.view.CustomDialog
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call
import java.net.URLEncoder

/**
 * The fragment has no fields of its own. Every handler rereads User, SharedUtil preferences,
 * Consts and GpsEntity at click time, so changes made elsewhere take effect on the next click.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    /**
     * Supplies the view binding used as binding throughout, inflated from this fragment's
     * layoutInflater.
     */
    override fun initBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(
            layoutInflater
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the backdrop content below the status
        // bar.
        binding.backdrop.setPadding(0, getStatusBarHeight(requireContext()), 0, 0)
        // Header text is sfsmc and xm joined by two spaces, with each null or empty part becoming
        // an empty string; for example, a null xm gives the sfsmc value followed by two spaces.
        // With no user, the text stays as the layout sets it.
        var dwmc = ""
        if (User.getUser() != null) {
            val sfsmc = User.getUser().sfsmc
            dwmc = if (!sfsmc.isNullOrEmpty()) sfsmc else ""
            val xm = User.getUser().xm
            binding.homeGrxx.text =
                dwmc + "  " + (if (!xm.isNullOrEmpty()) xm else "")
        }
        // The alert banner is made visible only when stored alert data has a non-blank alert_type;
        // otherwise its visibility stays as the layout declares it.
        if (User.getAlertData() != null && !User.getAlertData().alert_type.isNullOrBlank()) {
            binding.alertLayout.visibility = View.VISIBLE
            binding.alertType.text = User.getAlertData().alert_type
            binding.alertTime.text = DateUtil.longToString(User.getAlertData().alert_time)
            binding.alertDz.text = User.getAlertData().dwddwzmc
        }
        // Sign-in tile: the guards run in order and a failing guard ends the click. A locating
        // window that is still open defers to goSignDialog, and otherwise goSign runs at once.
        binding.homeSign.setOnClickListener {
            // A "dwqdtime" of 0 means the locating step was never started, so signing is refused
            // with a restart-the-app message.
            if (SharedUtil.getLong(
                    requireActivity(),
                    "dwqdtime"
                ) == 0L
            ) {
                showDialog("签到模块初始化失败，请重启APP")
                return@setOnClickListener
            }
            // The 30-minute cooldown is checked here only when yywh is null, zero or negative, or
            // when there is no Jkzc. With yywh above 0, goSign applies it in its failure path
            // instead.
            if (User.getJkzc()?.yywh == null || User.getJkzc().yywh <= 0) {
                //30分钟内不能再次签到
                var time =
                    SharedUtil.getLong(requireContext(), "pzqdsj")
                // Whole minutes since the last recorded sign-in, truncated: 12.7 minutes gives sj
                // = 12, and the dialog asks for 30 - 12 = 18 more minutes. A stored time of 0
                // skips the check.
                var sj = (System.currentTimeMillis() - time) / 1000 / 60
                if (time > 0 && sj < 30) {
                    showDialog("${30 - sj}分钟后才能再次签到")
                    return@setOnClickListener
                }
            }
            var gpsEntity = GpsEntity.getInstance()
            // gpsEntity.timestamp is compared in seconds. When the last fix is 120 s old or more
            // and Consts.dwzt is false, the current time is saved as "dwqdtime" and BackService is
            // started.
            if ((System.currentTimeMillis() / 1000 - gpsEntity.timestamp >= 120) && !Consts.dwzt) { //两分钟没拿到经纬度
                SharedUtil.putLong(
                    requireActivity(),
                    "dwqdtime",
                    System.currentTimeMillis()
                )
                requireActivity().startService(
                    Intent(
                        requireContext(),
                        BackService::class.java
                    )
                )
            }

            // Read back after the possible write above, so a freshly started BackService makes the
            // user wait the full window.
            val qdtime = SharedUtil.getLong(
                requireActivity(),
                "dwqdtime"
            )
            // Wait window in milliseconds: syrs seconds times 1000, or 30000 when syrs is null;
            // for example, syrs = 45 gives 45000.
            val zyrs = if (User.getJkzc()?.syrs == null) 30000L else User.getJkzc().syrs * 1000L
            val ysyrs = System.currentTimeMillis() - qdtime
            // Still inside the window, for example 10000 ms elapsed of 30000, the sign is deferred
            // to the dialog; once the window has passed, the handler goes straight to goSign.
            if (ysyrs < zyrs) {
                goSignDialog(qdtime, zyrs)
                return@setOnClickListener
            }
            goSign()
        }

        binding.homeGbjy.setOnClickListener {
            // Web tiles are switched per region: a null or empty URL in Jkzc shows a "not
            // available in this area" toast instead of opening WebActivity.
            if(User.getJkzc()?.ycjyUrl.isNullOrEmpty()){
                shortToast(
                    requireContext(),
                    "当前地区未开通此功能！"
                )
                return@setOnClickListener
            }

            gndjlog("远程教育")
            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    putExtra(
                        "title",
                        "远程教育"
                    )
                    putExtra(
                        "type",
                        true
                    )
                    // The query carries a millisecond "t" value, so every open builds a different
                    // URL. It also carries "parameter", the jzbm encrypted with AESUtil and
                    // URL-encoded so the ciphertext stays a single query value.
                    putExtra(
                        "url",
                        User.getJkzc().ycjyUrl + "?t=" + System.currentTimeMillis() + "&parameter=" + URLEncoder.encode(
                            AESUtil.encrypt(User.getUser().jzbm, "YOUR_AES_KEY"),
                            "utf-8"
                        )
                    )
                })
        }

        binding.homeJtjy.setOnClickListener {
            if(User.getJkzc()?.jtjyUrl.isNullOrEmpty()){
                shortToast(
                    requireContext(),
                    "当前地区未开通此功能！"
                )
                return@setOnClickListener
            }
            gndjlog("集体教育")
            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    putExtra(
                        "title",
                        "集体教育"
                    )
                    putExtra(
                        "type",
                        true
                    )
                    // Same encrypted parameter as the remote-education tile, but without the "t"
                    // value.
                    putExtra(
                        "url",
                        User.getJkzc().jtjyUrl + "?parameter=${
                            URLEncoder.encode(
                                AESUtil.encrypt(User.getUser().jzbm, "YOUR_AES_KEY"),
                                "utf-8"
                            )
                        }"
                    )
                })
        }

        binding.homeSxhb.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    DailyReportActivity::class.java
                )
            )
        }

        // The click is logged through gndjlog before ZxbfActivity opens.
        binding.homeZxbf.setOnClickListener {
            gndjlog("帮扶浏览")
            startActivity(
                Intent(
                    requireContext(),
                    ZxbfActivity::class.java
                )
            )
        }

        binding.homeZxkh.setOnClickListener {
            if(User.getJkzc()?.zxkfUrl.isNullOrEmpty()){
                shortToast(
                    requireContext(),
                    "当前地区未开通此功能！"
                )
                return@setOnClickListener
            }

            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    putExtra(
                        "title",
                        "在线考核"
                    )
                    putExtra(
                        "type",
                        true
                    )
                    putExtra(
                        "url",
                        User.getJkzc().zxkfUrl + "?parameter=${
                            URLEncoder.encode(
                                AESUtil.encrypt(User.getUser().jzbm, "YOUR_AES_KEY"),
                                "utf-8"
                            )
                        }"
                    )
                })
        }

        binding.homeXlfd.setOnClickListener {
            if(User.getJkzc()?.xlfdUrl.isNullOrEmpty()){
                shortToast(
                    requireContext(),
                    "当前地区未开通此功能！"
                )
                return@setOnClickListener
            }
            gndjlog("心理辅导")
            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    putExtra(
                        "title",
                        "心理测评"
                    )
                    putExtra(
                        "type",
                        true
                    )
                    putExtra(
                        "url",
                        User.getJkzc().xlfdUrl + "?parameter=${
                            URLEncoder.encode(
                                AESUtil.encrypt(User.getUser().jzbm, "YOUR_AES_KEY"),
                                "utf-8"
                            )
                        }"
                    )
                })
        }
        binding.homeFysq.setOnClickListener{
            startActivity(
                Intent(
                    requireContext(),
                    FysqActivity::class.java
                ))
        }

        binding.homeXxzxMore.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    XxtzListActivity::class.java
                ))
        }

    }

    /**
     * The remaining wait handed to CustomDialog is the window minus the elapsed time: zyrs 30000
     * with 10000 ms elapsed gives 20000. goSign runs from the dialog's finish listener, not from
     * this method.
     */
    private fun goSignDialog(qdtime: Long, zyrs: Long) {
        var overTime = zyrs - (System.currentTimeMillis() - qdtime)
        var customDialog = CustomDialog(requireActivity(), overTime)
        customDialog.setOnFinishListener {
            goSign()
        }
        customDialog.show()
    }

    private fun goSign() {
        // A Jkzc yywh above 0 selects the server-backed face flow; anything else, including no
        // Jkzc, falls back to oldSign.
        if (User.getJkzc() != null && User.getJkzc().yywh != null && User.getJkzc().yywh > 0) {
            EasyHttp.post(this)
                .api(
                    ZjtFindSignApi()
                ).request(object : HttpCallback<HttpData<ZjtFindSignApi.Bean>>(this) {
                    // The bh from the response identifies the sign record passed on to
                    // YywhFaceMainActivity.
                    override fun onSucceed(result: HttpData<ZjtFindSignApi.Bean>) {
                        startActivity(
                            Intent(
                                requireContext(),
                                YywhFaceMainActivity::class.java
                            ).apply {
                                putExtra("bh", result.data.bh)
                            })
                    }

                    // Failure routing: a result code of 503 with yywh equal to 3 falls back to
                    // oldSign. Code 501 and any non-ResultException error go to the base handler.
                    // Every other result code, including 503 with yywh not 3, applies the cooldown
                    // and then opens YywhFaceMainActivity with an empty bh.
                    override fun onFail(e: java.lang.Exception) {
                        if (e is ResultException) {
                            if (e.httpData.code == 503 && User.getJkzc().yywh == 3) {
                                oldSign()
                                return
                            }
                            if (e.httpData.code == 501) {
                                super.onFail(e)
                                return
                            }
                        } else {
                            super.onFail(e)
                            return
                        }
                        //30分钟内不能再次签到
                        var time = SharedUtil.getLong(
                            requireContext(),
                            "pzqdsj"
                        )
                        // Same truncated-minutes cooldown as in the click handler, read from
                        // "pzqdsj".
                        var sj = (System.currentTimeMillis() - time) / 1000 / 60
                        if (time > 0 && sj < 30) {
                            showDialog("${30 - sj}分钟后才能再次签到")
                            return
                        }

                        startActivity(
                            Intent(
                                requireContext(),
                                YywhFaceMainActivity::class.java
                            ).apply {
                                putExtra(
                                    "bh", ""
                                )
                            })
                    }

                })
        } else {
            oldSign()
        }
    }

    /**
     * Reports which feature was opened through GndjlogApi, and the response body is ignored.
     * onStart and onEnd are overridden empty without calling super, so the HttpCallback base
     * handling of those two events is skipped for this request; failures still reach the inherited
     * onFail.
     */
    private fun gndjlog(ckgn: String) {
        EasyHttp.post(this)
            .api(
                GndjlogApi().setCkgn(ckgn)
            ).request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {

                }

                override fun onStart(call: Call?) {

                }

                override fun onEnd(call: Call?) {
                }

            })
    }


    /**
     * Sign path used when the face flow is not selected, and as the 503 fallback in goSign: after
     * the cooldown check it opens SignActivity with "t" = 1.
     */
    fun oldSign() {
        //30分钟内不能再次签到
        var time = SharedUtil.getLong(
            requireContext(),
            "pzqdsj"
        )
        var sj = (System.currentTimeMillis() - time) / 1000 / 60
        if (time > 0 && sj < 30) {
            showDialog("${30 - sj}分钟后才能再次签到")
            return
        }
        startActivity(
            Intent(
                requireContext(),
                SignActivity::class.java
            ).apply {
                putExtra(
                    "t",
                    1
                )
            })
    }

    /**
     * Each resume requests page 1 of the notice list with size 3, so the list is refreshed
     * whenever the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        EasyHttp.post(this)
            .api(
                XxtzApi().setPage(1).setSize(3)
            )
            .request(object : HttpCallback<HttpData<XxtzApi.Bean>>(this) {
                override fun onSucceed(result: HttpData<XxtzApi.Bean>) {
                    addMessage(result.data.list)
                }

                // These empty overrides do not call super, which replaces the base start and end
                // handling for this request.
                override fun onEnd(call: Call?) {
                }

                override fun onStart(call: Call?) {

                }
            })

        // A non-null, non-zero rlbz in Zjtxx skips the face prompt entirely; the notice request
        // above has already been sent by then.
        if (User.getZjtxx() != null && User.getZjtxx().rlbz != null && User.getZjtxx().rlbz != 0) {
            return
        }
        //人脸认证
        if (User.getXyrlyz() != null && User.getXyrlyz() == 1) {
            // Xyrlyz 1 routes to YywhFaceMainActivity and Xyrlyz 2 to RlsbFaceMainActivity, both
            // with "type" = 1; other values show nothing. The dialog has only a confirm button,
            // consumes the back key and ignores outside touches, so confirming is the way to close
            // it. It is built again on every resume while the condition holds, and any exception
            // while building or showing it is printed and swallowed.
            try {
                val renLian = AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setPositiveButton(
                        "确定"
                    ) { dialog, which ->
                        startActivity(
                            Intent(
                                requireActivity(),
                                YywhFaceMainActivity::class.java
                            ).apply {
                                putExtra(
                                    "type",
                                    1
                                )
                            })
                        dialog.cancel()
                    }
                    .create()
                renLian.setMessage("智能监管系统需要验证您的人脸，去验证？")
                renLian.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //1、屏蔽返回键
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
                //2、屏蔽点击其他区域的过程
                renLian.setCanceledOnTouchOutside(false)
                renLian.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (User.getXyrlyz() != null && User.getXyrlyz() == 2) {
            // Same prompt as the branch above, differing only in the target activity.
            try {
                val renLian = AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setPositiveButton(
                        "确定"
                    ) { dialog, which ->
                        startActivity(
                            Intent(
                                requireActivity(),
                                RlsbFaceMainActivity::class.java
                            ).apply {
                                putExtra(
                                    "type",
                                    1
                                )
                            })
                        dialog.cancel()
                    }
                    .create()
                renLian.setMessage("智能监管系统需要验证您的人脸，去验证？")
                renLian.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //1、屏蔽返回键
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
                //2、屏蔽点击其他区域的过程
                renLian.setCanceledOnTouchOutside(false)
                renLian.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Rebuilds the notice rows from list. A null or empty list returns before removeAllViews, so
     * rows from a previous load stay visible.
     */
    fun addMessage(list: List<XxtzReslut>?) {
        if (list == null || list.isEmpty()) return
        binding.homeMeaasgeList.removeAllViews()
        list.forEach {
            // Inflated with a null parent, so layout_ attributes on the row's root in the XML are
            // not applied.
            val item =
                LayoutInflater.from(activity).inflate(R.layout.layout_xxzx_item, null) as LinearLayout
            var title = item.findViewById<TextView>(R.id.title)
            title.text = it.title
            // A non-null ydsj marks the notice as read and greys the title with color_666666;
            // unread titles use R.color.blank.
            if (it.ydsj != null) {
                title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666666
                    )
                )
            } else {
                title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blank
                    )
                )
            }
            var date = item.findViewById<TextView>(R.id.date)
            date.text = DateUtil.longToString(it.fbrq, "yyyy-MM-dd")
            // The title and the whole row both open XXtzShowctivity with the notice as the "data"
            // extra, so a tap on either gives the same result.
            title.setOnClickListener { view ->
                startActivity(
                    Intent(
                        requireContext(),
                        XXtzShowctivity::class.java
                    ).apply { putExtra("data", it) })
            }
            item.setOnClickListener { view ->
                startActivity(
                    Intent(
                        requireContext(),
                        XXtzShowctivity::class.java
                    ).apply {
                        putExtra("data", it)
                    })
            }
            binding.homeMeaasgeList.addView(item)
        }
    }

}
