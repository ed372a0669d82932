/*
 * Shows a two-page pager that only the two tab buttons can switch, since swiping is turned off.
 * The title's right button is visible only while the second page is shown. That button launches
 * YcbfActivity with type "add", and when that activity returns, the YcbfFragment is refreshed. The
 * checked field records which tab is highlighted, so uncheckedAll resets only that icon before a
 * click sets the new one. initView wires the clicks and then calls init, which attaches the pager.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrevex.base.utils.SoftKeyboardUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityZxbfBinding
import com.calrevex.fxry.fragment.YcbfFragment
import com.calrevex.fxry.fragment.ZxbfFragment

class ZxbfActivity : BaseActivity<ActivityZxbfBinding>() {

    /**
     * Handed to the pager when it builds its pages; after a recreation the pager shows the instance
     * it restored, so the result callback refreshes the one the fragment manager holds.
     */
    private val ycbfFragment = YcbfFragment()

    override fun initBinding(): ActivityZxbfBinding {
        return ActivityZxbfBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Top padding equals the status bar height, so the layout starts below the bar.
        binding.toplayout.setPadding(0,getStatusBarHeight(this@ZxbfActivity),0,0)
        binding.layoutTitle.norBtnTohome.setOnClickListener {
            this@ZxbfActivity.finish()
        }
        binding.layoutTitle.tvTitle.text = "在线帮扶"
        binding.layoutTitle.titleRightBtn.text = "申请"
        //初始化点击事件
        binding.zxbfMainTabItemHome.setOnClickListener {
            // This must run before checked is overwritten below, because it reads checked to
            // decide which icon to reset.
            uncheckedAll()
            // INVISIBLE keeps the button's space in the title bar, so the title does not shift
            // when switching tabs.
            binding.layoutTitle.titleRightBtnLayout.visibility = View.INVISIBLE
            binding.zxbfMainTabItemHome.setImageResource(R.mipmap.main_tab_item_home_checked)
            binding.zxbfMainTabItemHome.StartAnimation()
            checked=0
            binding.mainPager.setCurrentItem(0)
        }
        binding.zxbfMainTabItemYcbf.setOnClickListener {
            uncheckedAll()
            binding.layoutTitle.titleRightBtnLayout.visibility = View.VISIBLE
            binding.zxbfMainTabItemYcbf.setImageResource(R.mipmap.main_tab_item_ycbf_checked)
            binding.zxbfMainTabItemYcbf.StartAnimation()
            checked =1
            binding.mainPager.setCurrentItem(1)
        }

        binding.layoutTitle.titleRightBtn.setOnClickListener {
            var intent = Intent(this@ZxbfActivity,YcbfActivity::class.java)
            intent.putExtra("type","add")
            // The launcher is a field, so it is registered while the activity is being
            // constructed, which registerForActivityResult requires before the activity starts.
            result.launch(intent)
        }

        init()
    }

    /**
     * The result code is ignored, so any return from YcbfActivity, including a cancel, triggers a
     * refresh.
     */
    private val result: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        result ->
        (supportFragmentManager.fragments.filterIsInstance<YcbfFragment>().firstOrNull() ?: ycbfFragment).refresh()
    }

    private fun init(){
        //初始化viewPage
        val fragmentList = ArrayList<Fragment>()

        fragmentList.add(ZxbfFragment())
        fragmentList.add(ycbfFragment)

        val adapter = MainFragmentPageAdapter(fragmentList,getSupportFragmentManager(),
            getLifecycle())
        binding.mainPager.setAdapter(adapter)
        binding.mainPager.currentItem = 0
        // With only two pages, a limit of 2 keeps both fragments alive while either one is shown.
        binding.mainPager.offscreenPageLimit = 2
//        禁止滑动
        binding.mainPager.isUserInputEnabled =false
    }

    /**
     * Holds 0 or 1, matching the pager index, and starts at 0 like the pager's first item.
     */
    private var checked = 0
    private fun uncheckedAll() {
        // Any value other than 0 or 1 resets no icon, and only the keyboard is hidden.
        when (checked) {
            0 -> {
                binding.zxbfMainTabItemHome.setImageResource(R.mipmap.main_tab_item_home_unchecked)
            }

            1 -> {
                binding.zxbfMainTabItemYcbf.setImageResource(R.mipmap.main_tab_item_ycbf_unchecked)
            }
        }
        SoftKeyboardUtil.hideSoftKeyboard(this@ZxbfActivity)
    }


    /**
     * Each page is the prebuilt list entry at its position, and the item count is the list size.
     */
    private class MainFragmentPageAdapter(private val list: List<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }
}
