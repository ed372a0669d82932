/*
 * Shows a paged list fetched with ZxbfApi, using type 1 and the "title" extra, which also becomes
 * the header text. Pull-to-refresh resets page to 1 and replaces the adapter's data. Load-more
 * advances page and appends, then rolls page back if the request fails. Both requests share page
 * and mc, so mc must be read before the first onRefresh at the end of initView.
 */
package com.calrevex.fxry.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.adapter.ZxbfListAdapter
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityListBinding
import com.calrevex.fxry.http.api.yw.ZxbfApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

class ZxbfListActivity : BaseActivity<ActivityListBinding>() {

    /**
     * The 1-based number of the last page requested.
     */
    private var page = 1
    private var mc = ""
    var adapter: ZxbfListAdapter? = null

    override fun initBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0,getStatusBarHeight(this@ZxbfListActivity),0,0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            this@ZxbfListActivity.finish()
        }
        // The !! throws if the activity was started without a "title" extra.
        mc = intent.getStringExtra("title")!!
        binding.layoutTitle.tvTitle.text = mc
        binding.mRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.mRefreshLayout.setOnLoadMoreListener {
            onLoad()
        }
        binding.layoutRecyclerview.layoutManager = LinearLayoutManager(this@ZxbfListActivity)
        adapter = ZxbfListAdapter(this@ZxbfListActivity)
        binding.layoutRecyclerview.adapter = adapter

        onRefresh()
    }

    private fun onRefresh(){
        // For example, after pages 1 to 3 have loaded, page is 3, and a refresh requests page 1
        // again.
        page = 1
        EasyHttp.post(this@ZxbfListActivity)
            .api(ZxbfApi().setPage(page).setType(1).setMc(mc))
            .request(object : HttpCallback<HttpData<ZxbfApi.Bean>>(this){
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(result: HttpData<ZxbfApi.Bean>?) {
                    // The list is replaced rather than appended, and the !! throws if the callback
                    // gets a null result.
                    adapter?.setData(result!!.data.list)
                }

                override fun onEnd(call: Call?) {
                    // onEnd stops the refresh indicator whether the request succeeded or failed.
                    binding.mRefreshLayout.finishRefresh()
                }
            })
    }

    private fun onLoad(){
        // Incremented before the request, so with page at 3 this asks for page 4.
        page++
        EasyHttp.post(this@ZxbfListActivity)
            .api(ZxbfApi().setPage(page).setType(1).setMc(mc))
            .request(object : HttpCallback<HttpData<ZxbfApi.Bean>>(this){
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(result: HttpData<ZxbfApi.Bean>?) {
                    adapter?.addData(result!!.data.list)
                }

                override fun onEnd(call: Call?) {
                    binding.mRefreshLayout.finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    // If page 4 fails, page returns to 3, so the next load-more asks for 4 again;
                    // the super call keeps the default failure handling.
                    page--
                    super.onFail(e)
                }
            })
    }
}
