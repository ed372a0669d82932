/*
 * Shows a paged, pull-to-refresh list fetched through XxtzApi in pages of 15, under a fixed title.
 * initView wires the gestures, attaches the adapter and runs the first refresh. Refresh asks for
 * page 1 and replaces the adapter's data. Load-more asks for the next page and appends it, rolling
 * the page counter back if that request fails.
 */
package com.calrevex.fxry.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.adapter.XxtzListAdapter
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityListBinding
import com.calrevex.fxry.http.api.yw.XxtzApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

class XxtzListActivity : BaseActivity<ActivityListBinding>() {


    internal var adapter: XxtzListAdapter? = null

    /**
     * Page most recently requested, starting at 1.
     */
    private var page: Int = 1

    override fun initBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //设置填充状态栏
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0);

        binding.layoutTitle.norBtnTohome.setOnClickListener { v: View? -> finish() }
        binding.layoutTitle.tvTitle.text = "消息通知"

        binding.mRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.mRefreshLayout.setOnLoadMoreListener { onLoad() }
        binding.layoutRecyclerview.layoutManager = LinearLayoutManager(this)
        this.adapter = XxtzListAdapter(this)
        binding.layoutRecyclerview.adapter = adapter

        // First load runs after the adapter exists, so onSucceed has something to fill.
        onRefresh()
    }

    private fun onRefresh() {
        this.page = 1;

        // The page size of 15 must stay equal to the size used in onLoad, so that page numbers
        // line up with what is already shown.
        EasyHttp.post(this)
                .api(XxtzApi().setPage(page).setSize(15))
                .request(object : HttpCallback<HttpData<XxtzApi.Bean>>(this) {
                    override fun onSucceed(result: HttpData<XxtzApi.Bean>) {
                        // Replaces the current items with the list from page 1.
                        adapter?.setData(result.data.list)
                    }

                    override fun onEnd(call: Call) {
                        binding.mRefreshLayout.finishRefresh()
                    }

                    override fun onStart(call: Call) {}
                })
    }

    private fun onLoad() {
        // Advances the page before the request, for example from 1 to 2, so the API returns the
        // page after the last one shown.
        this.page = this.page + 1;

        EasyHttp.post(this).api(XxtzApi().setPage(page).setSize(15))
                .request(object : HttpCallback<HttpData<XxtzApi.Bean>>(this) {
                    override fun onSucceed(result: HttpData<XxtzApi.Bean>) {
                        adapter?.addData(result.data.list)
                    }

                    override fun onEnd(call: Call) {
                        // Stops the load-more indicator once the request has ended.
                        binding.mRefreshLayout.finishLoadMore()
                    }

                    override fun onFail(e: Exception?) {
                        // A failed load-more rolls the page back, so the same page is requested
                        // next time.
                        page--
                        super.onFail(e)
                    }

                    override fun onStart(call: Call) {}
                })
    }
}
