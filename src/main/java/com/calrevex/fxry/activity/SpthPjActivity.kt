/*
 * Collects a rating for a finished call through a radio group and posts it with ThpjApi, closing
 * the screen on success. Code 1 needs no reason, while codes 2 and 3 show a reason field that must
 * be filled before sending.
 */
package com.calrevex.fxry.activity

import android.view.View
import android.widget.Toast
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivitySpthPjBinding
import com.calrevex.fxry.http.api.sphc.ThpjApi
import com.calrevex.fxry.utils.SoftHideKeyBoardUtil
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

class SpthPjActivity :BaseActivity<ActivitySpthPjBinding>(){
    /**
     * The rating code sent to the server is 1 for pjjg_my, 2 for pjjg_yb and 3 for any other
     * checked id. It starts at 1 to match the reason field being hidden at first.
     */
    private var pjjg = 1

    override fun initBinding(): ActivitySpthPjBinding {

        return ActivitySpthPjBinding.inflate(layoutInflater);
    }

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        binding.layoutTitle.norBtnTohome.visibility = View.INVISIBLE
        binding.layoutTitle.norBtnTohome.setOnClickListener(View.OnClickListener { finish() })
        binding.layoutTitle.tvTitle.setText("请对本次通话做出评价")
        binding.pjjg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.pjjg_my) {
                pjjg = 1
                binding.bmyyyLayout.setVisibility(View.GONE)
            } else if (checkedId == R.id.pjjg_yb) {
                pjjg = 2
                binding.bmyyyLayout.setVisibility(View.VISIBLE)
            } else {
                pjjg = 3
                binding.bmyyyLayout.setVisibility(View.VISIBLE)
            }
        }
        binding.saveBtn.setOnClickListener {
            // Only codes 2 and 3 require a reason; the click stops when showError returns true.
            if (pjjg != 1) {
                if (showError(binding.tvBmyyy, "请输入不满意原因")) {
                    return@setOnClickListener
                }
            }

            EasyHttp.post(this)
                .api(ThpjApi().setPjjgbm(pjjg).setBmyyy(
                    binding.tvBmyyy.getText().toString()))
                .request(object : HttpCallback<HttpData<Any?>>(this) {

                    override fun onSucceed(result: HttpData<Any?>) {
                        Toast.makeText(this@SpthPjActivity, "评价成功！", Toast.LENGTH_LONG).show()
                        // The screen closes only here, so after a failed request it stays open and
                        // the rating can be sent again.
                        finish()
                    }
                })
        }
    }


}
