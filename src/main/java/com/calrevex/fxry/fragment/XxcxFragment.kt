/*
 * Shows three short lists of items, each with a link to its full list, and refills them from one
 * server request. onViewCreated sets up the links and the pull-to-refresh listener and sets the
 * shared Consts.xxcxSfsx flag; onResume consumes that flag to run onRefresh, and a pull gesture
 * runs it directly. onRefresh posts one XxcxApi request, and its success callback rebuilds the
 * jyxx, gyhd and sxhb sections from the result, each row opening its own detail activity with the
 * row's bean.
 */
package com.calrevex.fxry.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.GyhdShowActivity
import com.calrevex.fxry.activity.JyxxShowActivity
import com.calrevex.fxry.activity.SxhbShowActivity
import com.calrevex.fxry.activity.XxcxListActivity
import com.calrevex.fxry.base.BaseFragment
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.databinding.FragmentXxcxBinding
import com.calrevex.fxry.http.api.yw.XxcxApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

/**
 * describe：信息查询Fragment
 */
class XxcxFragment : BaseFragment<FragmentXxcxBinding>() {


    override fun initBinding(): FragmentXxcxBinding {
        return FragmentXxcxBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toplayout.setPadding(
            0,
            getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.layoutTitle.tvTitle.text = "信息查询"
        binding.layoutTitle.norBtnTohome.visibility = View.INVISIBLE

        // The three more links open XxcxListActivity with a section title and type 1, 2 or 3,
        // while onRefresh asks with type 0 and reads all three sections from one response.
        binding.xxcxJyxxMore.setOnClickListener {
            val intent = Intent(requireContext(), XxcxListActivity::class.java)
            intent.putExtra("title", getString(R.string.xxcx_jyxx))
            intent.putExtra("type", 1);
            startActivity(intent)
        }

        binding.xxcxGyhdMore.setOnClickListener {
            val intent = Intent(requireContext(), XxcxListActivity::class.java)
            intent.putExtra("title", getString(R.string.xxcx_gyhd))
            intent.putExtra("type", 2);
            startActivity(intent)
        }

        binding.xxcxSxhbMore.setOnClickListener {
            val intent = Intent(requireContext(), XxcxListActivity::class.java)
            intent.putExtra("title", getString(R.string.xxcx_sxhb))
            intent.putExtra("type", 3);
            startActivity(intent)
        }
        binding.mRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // 首次进入时在onResume中刷新
        Consts.xxcxSfsx = true
    }

    override fun onResume() {
        super.onResume()
        if (Consts.xxcxSfsx) {
            // The flag is cleared before the request so further resumes do not start another
            // refresh; only setting the flag again or a pull gesture triggers one.
            Consts.xxcxSfsx = false
            onRefresh()
        }
    }

    /**
     * Always asks for page 1, so the sections show only what the first page returns.
     */
    private fun onRefresh() {
        //获取列表
        EasyHttp.post(this)
            .api(
                XxcxApi()
                    .setType(0)
                    .setPage(1)
            )
            .request(object : HttpCallback<HttpData<XxcxApi.Bean>>(this) {

                override fun onStart(call: Call) {
                }

                override fun onSucceed(result: HttpData<XxcxApi.Bean>) {
                    val jyxx = result.data.jyxx
                    // All three containers are cleared before any is filled, so a refresh replaces
                    // rows instead of appending, and a section whose list is null or empty stays
                    // empty.
                    binding.xxcxJyxxList.removeAllViews()
                    binding.xxcxGyhdList.removeAllViews()
                    binding.xxcxSxhbList.removeAllViews()
                    if (jyxx != null && jyxx.size > 0) {
                        for (j in jyxx.indices) {
                            val jiaoyuxx = jyxx[j]
                            // Each row is inflated from the same item layout with no parent and
                            // cast to LinearLayout, so that layout's root must be a LinearLayout
                            // or the cast throws.
                            val item =
                                LayoutInflater.from(activity).inflate(
                                    R.layout.layout_xxcx_item,
                                    null
                                ) as LinearLayout
                            item.findViewById<TextView>(R.id.text).text =
                                jiaoyuxx?.jyxxzynr
                            // The date joins elements 1 and 2 of jyxxsj with a hyphen, so values 5
                            // and 9 show as 5-9 with no zero padding; the other two sections
                            // instead format a long with the MM-dd pattern.
                            item.findViewById<TextView>(R.id.date).text =
                                jiaoyuxx?.jyxxsj!![1].toString() + "-" + jiaoyuxx.jyxxsj!![2]
                            // The click lambda captures this row's bean, so each row opens the
                            // detail screen for its own item.
                            item.setOnClickListener {
                                val intent = Intent(
                                    requireContext(), JyxxShowActivity::class.java
                                )
                                intent.putExtra("data", jiaoyuxx)
                                startActivity(intent)
                            }
                            binding.xxcxJyxxList.addView(item)
                        }
                    }
                    val gyhd = result.data.gyhd
                    if (gyhd != null && gyhd.size > 0) {
                        for (j in gyhd.indices) {
                            val shequfwxx = gyhd[j]
                            val item =
                                LayoutInflater.from(activity).inflate(
                                    R.layout.layout_xxcx_item,
                                    null
                                ) as LinearLayout
                            item.findViewById<TextView>(R.id.text).text =
                                shequfwxx?.sqfwnr
                            // sqfwsj is a long formatted as month and day; bgsj in the third
                            // section is handled the same way.
                            item.findViewById<TextView>(R.id.date).text =
                                DateUtil.longToString(shequfwxx?.sqfwsj!!, "MM-dd")
                            item.setOnClickListener {
                                val intent = Intent(
                                    requireContext(), GyhdShowActivity::class.java
                                )
                                intent.putExtra("data", shequfwxx)
                                startActivity(intent)
                            }
                            binding.xxcxGyhdList.addView(item)
                        }
                    }
                    val sxhb = result.data.sxhb
                    if (sxhb != null && sxhb.size > 0) {
                        for (j in sxhb.indices) {
                            val rcbgxx = sxhb[j]
                            val item =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_xxcx_item, null) as LinearLayout
                            item.findViewById<TextView>(R.id.text).text =
                                rcbgxx?.bgnr
                            item.findViewById<TextView>(R.id.date).text =
                                DateUtil.longToString(rcbgxx?.bgsj!!, "MM-dd")
                            item.setOnClickListener {
                                val intent = Intent(
                                    requireContext(), SxhbShowActivity::class.java
                                )
                                intent.putExtra("data", rcbgxx)
                                startActivity(intent)
                            }
                            binding.xxcxSxhbList.addView(item)
                        }
                    }
                }

                // Stops the pull-to-refresh indicator when the request ends; onStart does nothing,
                // so a refresh started from onResume shows no loading state.
                override fun onEnd(call: Call) {
                    binding.mRefreshLayout.finishRefresh()
                }
            })
    }

}
