/*
 * Hosts three tab pages in a ViewPager2 whose swiping is disabled, so the three image tabs are the
 * only way to change page. Each tab click reverts the icon of the previously selected tab (tracked
 * in checked), marks its own icon, runs its animation and moves the pager to the matching index.
 * The adapter serves fragment instances built once in init. Back presses use a two-step exit: the
 * first arms a flag for two seconds, and a second press within that window stops BackService and
 * finishes after half a second.
 */
package com.calrevex.fxry.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityMainBinding
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.fragment.MyFragment
import com.calrevex.fxry.fragment.XxcxFragment
import com.calrevex.fxry.service.BackService
import java.util.Timer
import java.util.TimerTask

class MainActivity: BaseActivity<ActivityMainBinding>() {
    //当前选中的索引
    private var checked = 0
    override fun initBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * 布局初始化
     */
    override fun initView() {
        // Each listener must call uncheckedAll before assigning checked, since uncheckedAll reads
        // checked to find which icon to revert; tapping the already selected tab just reverts and
        // re-marks the same icon.
        binding.mainTabItemHome.setOnClickListener {
            //取消所有的选中
            uncheckedAll()
            binding.mainTabItemHome.setImageResource(R.mipmap.main_tab_item_home_checked)
            // 开启Checked动画
            binding.mainTabItemHome.StartAnimation()
            checked = 0
            binding.mainPager.currentItem = 0
        }
        binding.mainTabItemXxcx.setOnClickListener {
            uncheckedAll()
            binding.mainTabItemXxcx.setImageResource(R.mipmap.main_tab_item_xxcx_checked)
            binding.mainTabItemXxcx.StartAnimation()
            checked = 1
            binding.mainPager.currentItem = 1
        }
        binding.mainTabItemMy.setOnClickListener {
            uncheckedAll()
            binding.mainTabItemMy.setImageResource(R.mipmap.main_tab_item_my_checked)
            binding.mainTabItemMy.StartAnimation()
            checked = 2
            binding.mainPager.currentItem = 2
        }
        init()
    }

    private fun init() {
        //初始化每个Tab对应的Fragment
        val list = ArrayList<Fragment>()
        list.add(HomeFragment())
        list.add(XxcxFragment())
        list.add(MyFragment())
        // The order of the list fixes the page indices 0, 1 and 2 that the tab listeners and
        // checked rely on.
        binding.mainPager.adapter=MainFragmentPageAdapter(list,supportFragmentManager,lifecycle)
        binding.mainPager.currentItem = 0
        // With three pages, a limit of 3 keeps all of them within the offscreen range, so no page
        // is destroyed when switching tabs.
        binding.mainPager.offscreenPageLimit = 3
        // 禁止滑动切换页面
        binding.mainPager.isUserInputEnabled = false
    }

    /**
     * Reverts only the icon of the tab stored in checked; any other value leaves every icon
     * unchanged.
     */
    private fun uncheckedAll() {
        when(checked){
            0->{
                binding.mainTabItemHome.setImageResource(R.mipmap.main_tab_item_home_unchecked)
            }
            1->{
                binding.mainTabItemXxcx.setImageResource(R.mipmap.main_tab_item_xxcx_unchecked)
            }
            2->{
                binding.mainTabItemMy.setImageResource(R.mipmap.main_tab_item_my_unchecked)
            }
        }
    }
    /**
     * ViewPager适配器
     */
    private class MainFragmentPageAdapter(
        private val list: List<Fragment>,
        fm:FragmentManager,
        lifecycle:Lifecycle
    ): FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Returns the prebuilt instance for the position, so position must lie in 0 to list.size -
         * 1.
         */
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }

    /**
     * Set by the first back press and cleared by a timer 2000 ms later; a second press while it is
     * true takes the exit path.
     */
    private var isExit = false // 默认不退出
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //返回键监听退出程序
        if(!isExit){
            isExit = true
            shortToast(this,"再按一次退出程序")
            Timer().schedule(object :TimerTask() {
                override fun run() {
                    isExit = false
                }
            },2000)
        }else{
            // The exit runs on a timer thread after 500 ms; for example, presses at 0 ms and 1500
            // ms stop the service and finish at about 2000 ms.
            Timer().schedule(object :TimerTask() {
                override fun run() {
                    stopService(Intent(this@MainActivity, BackService::class.java))
                    finish()
                }
            },500)
        }
    }
}
