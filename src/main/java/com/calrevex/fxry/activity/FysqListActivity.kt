/*
 * Shows a paged list of records for the current user's sfzhm. Pull-to-refresh reloads page 1 and
 * pull-up loads the next page. Refresh results replace the adapter's data, while load results are
 * appended to it. Each callback stops its own refresh or load-more animation when its request
 * ends.
 */
package com.calrevex.fxry.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.adapter.FysqListAdapter
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityListBinding
import com.calrevex.fxry.http.api.flyz.ListApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

class FysqListActivity : BaseActivity<ActivityListBinding>() {

    /**
     * Page index starting at 1. It is reset on refresh, raised before each load, and stepped back
     * if that load fails, so the next pull asks for the same page again.
     */
    private var page = 1

    var adapter: FysqListAdapter? = null

    override fun initBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.layoutTitle.norBtnTohome.setOnClickListener { finish() }
        binding.layoutTitle.tvTitle.text = "申请记录"
        //下拉刷新
        binding.mRefreshLayout.setOnRefreshListener{ onRefresh() }
        //上拉加载
        binding.mRefreshLayout.setOnLoadMoreListener{ onLoad() }
        //列表
        binding.layoutRecyclerview.layoutManager = LinearLayoutManager(this)
        adapter = FysqListAdapter(this)
        binding.layoutRecyclerview.adapter = adapter
        // Loads page 1 when the screen opens.
        onRefresh()
    }

    private fun onRefresh(){
        page = 1
        EasyHttp.post(this)
            .api(ListApi().setPage(page).setZjhm(User.user.sfzhm))
            .request(RefreshCallback())
    }

    private fun onLoad(){
        page ++
        EasyHttp.post(this)
            .api(ListApi().setPage(page).setZjhm(User.user.sfzhm))
            .request(LoadCallback())
    }

    private inner class RefreshCallback: HttpCallback<HttpData<ListApi.Bean>>(this@FysqListActivity){
        override fun onSucceed(result: HttpData<ListApi.Bean>) {
            adapter?.setData(result.data.list)
        }

        override fun onEnd(call: Call?) {
            binding.mRefreshLayout.finishRefresh()
        }

        /**
         * This empty onStart takes the place of the base callback's start handling for list
         * requests.
         */
        override fun onStart(call: Call?) {}
    }
    private inner class LoadCallback: HttpCallback<HttpData<ListApi.Bean>>(this@FysqListActivity){
        override fun onSucceed(result: HttpData<ListApi.Bean>) {
            adapter?.addData(result.data.list)
        }

        override fun onEnd(call: Call?) {
            binding.mRefreshLayout.finishLoadMore()
        }

        override fun onFail(e: Exception?) {
            // Undoes the increment from onLoad. For example, if page 3 fails, page goes back to 2,
            // so the next load asks for 3 again.
            page--
            super.onFail(e)
        }

        override fun onStart(call: Call?) {}
    }

}
