/*
 * Shows the signed-in person's profile, device and app details, latest location and two stored
 * counters, and wires the buttons for logging out, changing the password and turning a gesture
 * lock on or off. onViewCreated fills the fields taken from the shared User object and attaches
 * the click and switch listeners once. onResume refreshes the values that can change while the
 * screen is hidden: location, the stored time and counter, and the gesture-lock state. State is
 * shared with other screens through User, Consts, SharedUtil preferences and GesturePreference, so
 * the switch listener and onResume must agree on the "ssmmSwitch" key.
 */
package com.calrevex.fxry.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.calrevex.base.AppManager
import com.calrevex.base.utils.DateUtil
import com.calrevex.base.utils.UriUtils
import com.calrevex.base.utils.VersionUtils
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.GestureLockActivity
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.XgmmActivity
import com.calrevex.fxry.base.BaseFragment
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.FragmentMyBinding
import com.calrevex.fxry.room.ZjtService
import com.calrevex.fxry.utils.FileUtil
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.gesturelock.view.GesturePreference
import java.util.Date

/**
 * describe：个人中心Fragment
 */
class MyFragment : BaseFragment<FragmentMyBinding>() {

    override fun initBinding(): FragmentMyBinding {
        // Returns a fresh binding inflated from the fragment's own layoutInflater, with no parent
        // container.
        return FragmentMyBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar and the backdrop are both pushed down by the status bar height so their
        // content is not drawn under it.
        binding.toplayout.setPadding(
            0,
            getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.backdrop.setPadding(
            0,
            getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.layoutTitle.tvTitle.text = "个人中心"
        binding.layoutTitle.norBtnTohome.visibility = View.INVISIBLE
        // Profile fields are filled only when a user is set; otherwise the layout's own defaults
        // stay, and each optional string falls back to an empty string.
        if (User.user != null) {
            binding.grzxXm.text = (if (!User.user?.xm.isNullOrEmpty()) User.user?.xm else "")
            // jjsj is a millisecond value, as Date(long) requires, shown as year-month-day after
            // the fixed label.
            if (User.user?.jjsj != null) binding.grzxDate.text =
                "矫正期满日期：${DateUtil.dateToString(Date(User.user?.jjsj!!), "yyyy-MM-dd")}"
            binding.grzxJzlb.text = (if (!User.user?.jzlb.isNullOrEmpty()) User.user?.jzlb else "")
            binding.grzxJzqx.text =
                (if (!User.user?.sqjzqx.isNullOrEmpty()) User.user?.sqjzqx else "")
            // xb is kept in a local because it also picks the default avatar below.
            val xb = if (User.user?.xb.isNullOrEmpty()) "" else User.user?.xb!!
            binding.grzxXb.text = xb

            val url = "${Consts.url}jzdxapp/v2/showTx"
            if (!url.startsWith("http://") && VersionUtils.isAndroidQ()) {
                val uri = UriUtils.getImageContentUri(requireContext(), url)
                Glide.with(this)
                    .load(uri)
                    .into(binding.touxiang)
            } else {
                // The male image is the default unless xb equals the female label; the chosen
                // image serves as both placeholder and error image.
                var defaultAvatar = R.mipmap.male
                if (xb == "女") defaultAvatar = R.mipmap.female
                // The request carries the session token as a header and skips both memory and disk
                // caches, so a changed avatar at the same address is fetched again each time the
                // view is created.
                val glideUrl =
                    GlideUrl(url, LazyHeaders.Builder().addHeader("token", User.token).build())
                Glide
                    .with(this)
                    .load(glideUrl)
                    .error(defaultAvatar)
                    .placeholder(defaultAvatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.touxiang)
            }
        }
        binding.grzxSbh.text = SharedUtil.getString(requireContext(), "imei")
        // The version comes from the package lookup below and is an empty string if that lookup
        // fails.
        binding.grzxBbh.text = versionName
        //退出登录按钮
        binding.loginOut.setOnClickListener {
            // User.user is cleared first so anything reading it after logout sees no user; the
            // current activity is then finished through AppManager and the login screen started.
            User.user = null
            //更换界面
            AppManager.getInstance().finishActivity()
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        //修改密码按钮点击事件
        binding.grzxXgmm.setOnClickListener {
            val intent = Intent(requireContext(), XgmmActivity::class.java)
            intent.putExtra("xgmm", 0);//修改密码界面
            startActivity(intent)
        }
        //设置手势密码点击事件
        binding.grzxSsmmSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedUtil.putBoolean(requireContext(), "ssmmSwitch", isChecked)
            // Turning the switch on with no stored gesture opens GestureLockActivity in setup
            // mode; if the user comes back without setting one, onResume finds the preference
            // empty and turns the switch off again. The flag is saved before this check, so it is
            // true for that moment even with no gesture.
            if (isChecked) {
                val gesturePassword = GesturePreference(requireContext()).ReadStringPreference()
                if (gesturePassword.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), GestureLockActivity::class.java)
                    intent.putExtra("type", 0);//设定手势密码
                    startActivity(intent)
                } else {
                    binding.grzxXgssmmLayout.visibility = View.VISIBLE
                }
            } else {
                binding.grzxXgssmmLayout.visibility = View.GONE
            }
        }
        //修改手势密码按钮点击事件
        binding.grzxXgssmmLayout.setOnClickListener {
            val intent = Intent(requireContext(), GestureLockActivity::class.java)
            intent.putExtra("type", 1);//修改手势密码
            startActivity(intent)
        }

        FileUtil.getSaveFilePath(requireContext(), "errorLog")
    }

    override fun onResume() {
        super.onResume()
        // Location is shown only when Consts.isDwsb is set. The time is updated only when a
        // location with a time exists, while the address is always rewritten and becomes empty
        // when there is no location.
        if (Consts.isDwsb) {
            val bestLocation = ZjtService.getInstance(requireContext()).data
            if (bestLocation != null && bestLocation.time != null) {
                val locationTime =
                    DateUtil.dateToString(bestLocation.time, "yyyy-MM-dd HH:mm")
                binding.grzxWdwzTime.text = locationTime
            }
            binding.grzxWdwzAddress.text = bestLocation?.address ?: ""
        }
        val pzqdsj = SharedUtil.getLong(requireContext(), "pzqdsj")
        // If the stored time pzqdsj falls on a different day from today, comparing the two
        // yyyy-MM-dd strings, jrqdcs is reset to 0 before it is read below. A pzqdsj of 0 or less
        // leaves jrqdcs untouched and shows a blank time.
        if (pzqdsj > 0) {
            val qdsjStr = DateUtil.dateToString(Date(pzqdsj), "yyyy-MM-dd")
            val date = DateUtil.dateToString(Date(), "yyyy-MM-dd")
            if (date != qdsjStr) {
                SharedUtil.putLong(requireActivity(), "jrqdcs", 0L)
            }
        }
        binding.grzxZjqdsj.text =
            (if (pzqdsj > 0) DateUtil.dateToString(Date(pzqdsj), "yyyy-MM-dd HH:mm:ss") else "")
        val jrqdcs = SharedUtil.getLong(requireContext(), "jrqdcs")
        binding.grzxJrqdcs.text = jrqdcs.toString()

        // Setting isChecked fires the switch listener when the state changes, which saves the same
        // flag again and sets the layout visibility; with no gesture stored the switch can only go
        // off here, so setup is never launched from onResume. The flag is saved as false and the
        // preference removed so both sources agree.
        val gesturePassword = GesturePreference(requireContext()).ReadStringPreference()
        if (gesturePassword.isNullOrEmpty()) {
            SharedUtil.putBoolean(requireContext(), "ssmmSwitch", false)
            binding.grzxSsmmSwitch.isChecked = false
            GesturePreference(requireContext()).removeStringPreference()
            binding.grzxXgssmmLayout.visibility = View.GONE
        } else {
            val ssmmSwitch = SharedUtil.getBoolean(requireContext(), "ssmmSwitch", false)
            binding.grzxSsmmSwitch.isChecked = ssmmSwitch
            if (!ssmmSwitch) {
                binding.grzxXgssmmLayout.visibility = View.GONE
            } else {
                binding.grzxXgssmmLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 获取应用版本名
     *
     * @return String
     */
    private val versionName: String
        get() {
            // Falls back to an empty string if anything in the block throws, including
            // requireActivity when the fragment is not attached.
            var versionName = ""
            try {
                val manager = requireActivity().packageManager
                val info = manager.getPackageInfo(requireActivity().packageName, 0)
                versionName = info.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionName
        }
}
