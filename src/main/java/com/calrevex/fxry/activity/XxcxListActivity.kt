/*
 * Shows a paged, pull-to-refresh list whose content kind is chosen by the integer "type" extra.
 * initView wires the refresh and load-more gestures, builds the adapter for that type and runs the
 * first refresh. Refresh asks for page 1 and replaces the adapter's data, while load-more asks for
 * the next page and appends it, stepping the page counter back if that request fails. Each
 * callback stops its own indicator in onEnd.
 */
package com.calrevex.fxry.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.adapter.XxcxListAdapter
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityListBinding
import com.calrevex.fxry.http.api.yw.XxcxApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

/**
 * 信息查询
 */
class XxcxListActivity : BaseActivity<ActivityListBinding>() {
    internal var adapter: XxcxListAdapter? = null
    internal var type: Int = 0
    /**
     * Last page requested: reset to 1 on refresh and advanced before each load-more request.
     */
    private var page: Int = 1
    override fun initBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //设置填充状态栏
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)

        binding.layoutTitle.norBtnTohome.setOnClickListener { v: View? -> finish() }
        // The "title" extra is required, because the !! throws if it is absent.
        binding.layoutTitle.tvTitle.setText(intent.getStringExtra("title")!!)
        // A missing "type" falls back to 0, which matches no branch in the callbacks, so every
        // result is dropped.
        this.type = intent.getIntExtra("type", 0)

        binding.mRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.mRefreshLayout.setOnLoadMoreListener { onLoad() }
        binding.layoutRecyclerview.layoutManager = LinearLayoutManager(this)
        this.adapter = XxcxListAdapter(this, type)
        binding.layoutRecyclerview.adapter = adapter
        // Runs only after the adapter is assigned, since the callbacks reach it through adapter?.
        onRefresh()
    }

    private fun onRefresh() {
        this.page = 1;
        EasyHttp.post(this).api(XxcxApi().setPage(page).setType(type))
            .request(object : HttpCallback<HttpData<XxcxApi.Bean>>(this) {
                override fun onSucceed(result: HttpData<XxcxApi.Bean>) {
                    // Type picks which field of the response fills the list; for example, type 2
                    // replaces the items with data.gyhd. Refresh uses set* to replace the items,
                    // and load-more uses add* to append them.
                    when (type) {
                        1 -> adapter?.setJyxx(result.data.jyxx)
                        2 -> adapter?.setGyhd(result.data.gyhd)
                        3 -> adapter?.setSxhb(result.data.sxhb)
                    }
                }

                // Stops the refresh indicator once the request has ended.
                override fun onEnd(call: Call) {
                    binding.mRefreshLayout.finishRefresh()
                }

                override fun onStart(call: Call) {}
            })
    }

    private fun onLoad() {
        this.page = this.page + 1;

        EasyHttp.post(this).api(XxcxApi().setPage(page).setType(type))
            .request(object : HttpCallback<HttpData<XxcxApi.Bean>>(this) {
                override fun onSucceed(result: HttpData<XxcxApi.Bean>) {
                    when (type) {
                        1 -> adapter?.addJyxx(result.data.jyxx)
                        2 -> adapter?.addGyhd(result.data.gyhd)
                        3 -> adapter?.addSxhb(result.data.sxhb)
                    }
                }

                override fun onEnd(call: Call) {
                    binding.mRefreshLayout.finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    // Undoes the increment so a failed page is retried: if page 3 fails, page goes
                    // back to 2, and the next pull-up asks for 3 again.
                    page--
                    super.onFail(e)
                }

                override fun onStart(call: Call) {}
            })
    }
}
