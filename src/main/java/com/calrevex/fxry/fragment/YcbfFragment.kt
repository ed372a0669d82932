/*
 * Shows a paged list from YcbfApi in a pull-to-refresh RecyclerView and lets the list adapter
 * trigger deletion or editing of an entry. The page counter is shared by onRefresh, which resets
 * it to 1 and replaces the adapter data, and onLoad, which advances it and appends. Deleting first
 * asks for confirmation, then posts DelYcbfApi and reloads page 1. Editing opens YcbfActivity with
 * the entry's fields, and the activity's return always triggers a reload.
 */
package com.calrevex.fxry.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.activity.YcbfActivity
import com.calrevex.fxry.adapter.YcbfListAdapter
import com.calrevex.fxry.base.BaseFragment
import com.calrevex.fxry.databinding.FragmentYcbfBinding
import com.calrevex.fxry.http.api.yw.DelYcbfApi
import com.calrevex.fxry.http.api.yw.YcbfApi
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import okhttp3.Call

class YcbfFragment : BaseFragment<FragmentYcbfBinding>() {

    /**
     * Receives this fragment on creation in onViewCreated and stays null until then, so every use
     * goes through a safe call.
     */
    var adapter: YcbfListAdapter? = null

    /**
     * One-based page of the last list request; onRefresh sets it to 1, onLoad moves it forward,
     * and a failed load moves it back.
     */
    private var page = 1

    /**
     * Registered in a property initializer so it exists before the fragment starts. The callback
     * ignores the result code, so the list reloads whether the edit was saved or cancelled.
     */
    private val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onRefresh()
        }

    override fun initBinding(): FragmentYcbfBinding {
        return FragmentYcbfBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.mRefreshLayout.setOnLoadMoreListener { onLoad() }
        binding.layoutRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // Passing this gives the adapter access to the public del, edit and refresh methods.
        adapter = YcbfListAdapter(requireContext(), this)
        binding.layoutRecyclerview.adapter = adapter
        // Fills the list on first display; later loads come from the refresh layout's gestures or
        // from del and the edit launcher.
        onRefresh()
    }

    fun del(number: String) {
        try {
            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle("提示：")
                .setPositiveButton("确定") { di, _ ->
                    di.cancel()
                    EasyHttp.post(this)
                        .api(DelYcbfApi().setNumber(number))
                        .request(object : HttpCallback<HttpData<Any>>(this) {
                            override fun onSucceed(result: HttpData<Any>) {
                                Toast.makeText(requireContext(), "删除成功！", Toast.LENGTH_LONG)
                                    .show()
                                // Reloads from page 1 so the deleted entry disappears and paging
                                // starts over.
                                onRefresh()
                            }
                        })
                }
                .setNegativeButton("取消") { di, _ ->
                    di.cancel()
                }
                .create()
            dialog?.setMessage("确定删除在线帮扶申请吗？")
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun edit(
        number: String, lxdh: String, sqbflx: String,
        knms: String
    ) {
        // The "type" extra is "edit" and the extras carry the existing values, which presumably
        // lets YcbfActivity prefill its form.
        editLauncher.launch(
            Intent(
                requireContext(),
                YcbfActivity::class.java
            ).putExtra("type", "edit")
                .putExtra("number", number)
                .putExtra("lxdh", lxdh)
                .putExtra("sqbflx", sqbflx)
                .putExtra("knms", knms)
        )
    }

    fun refresh() {
        onRefresh()
    }

    fun onRefresh() {
        // Reset before the request so the next onLoad asks for page 2.
        page = 1
        EasyHttp.post(this)
            .api(YcbfApi().setPage(page))
            .request(object : HttpCallback<HttpData<YcbfApi.Bean>>(this) {
                override fun onSucceed(result: HttpData<YcbfApi.Bean>) {
                    // Replaces all rows rather than appending, discarding any pages loaded
                    // earlier.
                    adapter?.setData(result.data.list)
                }

                override fun onStart(call: Call) {

                }

                override fun onEnd(call: Call) {
                    // Stops the refresh indicator when the request ends.
                    binding.mRefreshLayout.finishRefresh()
                }
            })
    }

    private fun onLoad() {
        // Advanced before the request, so the counter already names the page being fetched.
        page += 1
        EasyHttp.post(this)
            .api(YcbfApi().setPage(page))
            .request(object : HttpCallback<HttpData<YcbfApi.Bean>>(this) {
                override fun onSucceed(result: HttpData<YcbfApi.Bean>) {
                    adapter?.addData(result.data.list)
                }

                override fun onStart(call: Call) {

                }

                override fun onEnd(call: Call) {
                    // Stops the load-more indicator when the request ends.
                    binding.mRefreshLayout.finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    // Undoes the increment so the next load-more asks for the same page again; for
                    // example, if fetching page 3 fails, page returns to 2 and the retry asks for
                    // 3.
                    page--
                    super.onFail(e)
                }
            })
    }
}
