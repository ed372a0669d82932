/*
 * Shows sections fetched from ZxbfApi, each as a header row holding its own entry rows. On view
 * creation and on every pull-to-refresh, onRefresh posts one request for page 1 of type 0. On
 * success it throws away the previous views and rebuilds every section from the response. A
 * header's "more" link opens ZxbfListActivity, and an entry row opens WebActivity. onEnd stops the
 * refresh indicator when the request finishes.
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
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.activity.ZxbfListActivity
import com.calrevex.fxry.base.BaseFragment
import com.calrevex.fxry.databinding.FragmentZxbfBinding
import com.calrevex.fxry.http.api.yw.ZxbfApi
import com.calrevex.fxry.http.model.XmlbmbSub
import com.calrevex.fxry.http.model.ZdywXxfb
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

class ZxbfFragment : BaseFragment<FragmentZxbfBinding>() {

    override fun initBinding(): FragmentZxbfBinding {
        return FragmentZxbfBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRefreshLayout.setOnRefreshListener { onRefresh() }
        // The first load runs straight away, so the list fills on first display without needing a
        // pull gesture.
        onRefresh()
    }

    private fun onRefresh() {
        EasyHttp.post(this)
            .api(ZxbfApi().setPage(1).setType(0))
            .request(object : HttpCallback<HttpData<ZxbfApi.Bean>>(this@ZxbfFragment) {
                override fun onSucceed(result: HttpData<ZxbfApi.Bean>) {
                    // Clearing first stops repeated refreshes from stacking duplicate sections
                    // under one another.
                    binding.list.removeAllViews()
                    for (sub: XmlbmbSub in result.data.subList) {
                        // Inflated with no parent, the header is only attached by the addView at
                        // the end of this loop.
                        val title = LayoutInflater.from(requireContext()).inflate(R.layout.zxbf_item_title, null) as LinearLayout
                        val textView: TextView = title.findViewById(R.id.title)
                        textView.text = sub.mc
                        val more: TextView = title.findViewById(R.id.more)
                        more.setOnClickListener {
                            val intent = Intent(requireContext(), ZxbfListActivity::class.java)
                            // Only the section name sub.mc goes to the list screen, under the
                            // "title" key.
                            intent.putExtra("title", sub.mc)
                            startActivity(intent)
                        }
                        val data = sub.data
                        // A section whose data is null or empty still gets its header and "more"
                        // link, but no entry rows.
                        if (sub.data != null && sub.data.size > 0) {
                            val countent: LinearLayout = title.findViewById(R.id.countent)
                            if (data != null && data.size > 0) {
                                for (xxfb: ZdywXxfb in data) {
                                    val item = LayoutInflater.from(requireContext()).inflate(R.layout.layout_xxcx_item, null) as LinearLayout
                                    val text: TextView = item.findViewById(R.id.text)
                                    text.text = xxfb.getTitle()
                                    val date: TextView = item.findViewById(R.id.date)
                                    // Only month and day are shown, in MM-dd form, so the year and
                                    // time of djrq are dropped.
                                    date.text = DateUtil.longToString(xxfb.djrq, "MM-dd")
                                    item.setOnClickListener {
                                        val intent = Intent(requireContext(), WebActivity::class.java)
                                        intent.putExtra("title", xxfb.getTitle())
                                        // The full content travels in the intent extra, so
                                        // WebActivity receives the text directly instead of
                                        // fetching it.
                                        intent.putExtra("content", xxfb.getContent())
                                        startActivity(intent)
                                    }
                                    countent.addView(item)
                                }
                            }
                        }
                        binding.list.addView(title)
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                    // Ends the pull-to-refresh animation once this request is over.
                    binding.mRefreshLayout.finishRefresh()
                }
            })
    }
}
