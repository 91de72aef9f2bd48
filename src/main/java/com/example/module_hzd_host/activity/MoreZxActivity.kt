/*
 * Presents a list of articles for the keyword "金融通" and opens the tapped one in WebActivity once a
 * reward-video ad popup calls back. onCreate sets the layout, loads an information-flow ad into
 * its container and calls initView, which subscribes to the view model's wzList before requesting
 * it, so each result is pushed into the adapter. The information-flow ad is released in onDestroy.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_hzd_host.adapter.WenzhangAdapter
import com.example.module_hzd_host.databinding.ActivityMoreZxBinding
import com.example.module_hzd_host.model.WzViewModel
import com.example.module_hzd_host.utils.CustomDividerItemDecoration
import com.example.module_ui_compose.widget.WebActivity
import com.torvato.lib_ad.AdUtils
import com.dorvevo.common.mvvm.base.BaseActivity
import com.dorvevo.common.utils.MyStatusBarUtils

class MoreZxActivity: BaseActivity() {
    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, MoreZxActivity::class.java))
        }
    }
    val binding by lazy{
        ActivityMoreZxBinding.inflate(layoutInflater)
    }

    private val wzViewModel: WzViewModel by lazy {
        WzViewModel()
    }

    private val wenzhangAdapter: WenzhangAdapter by lazy {
        WenzhangAdapter(arrayListOf())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        MyStatusBarUtils.setStatusBar(this,"#00000000")
        binding.ivBack.setOnClickListener {
            this.finish()
        }

        //加载信息流广告
        val adUtils = AdUtils.getInstance()
        adUtils.loadInformationFlowAd(
            this,
            binding.informationFlowContainer
        )
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the information-flow ad loaded in onCreate.
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    /**
     * 初始化
     */
    private fun initView() {

        // Each emission replaces the adapter data and sets up the RecyclerView again with its
        // layout manager, adapter, divider and click handler.
        wzViewModel.wzList.observe(this){
            wenzhangAdapter.setNewInstance(it)
            binding.rvZx.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvZx.adapter = wenzhangAdapter
            binding.rvZx.addItemDecoration(CustomDividerItemDecoration(1, 0xFF363636.toInt()))
            // The title and url are read from the adapter only when nextFun runs, so they come
            // from the data held at that moment.
            wenzhangAdapter.setOnItemClickListener { _, _, position ->
                // 看完激励视频广告后打开文章
                AdUtils.getInstance().loadRewardVideoAdPop(
                    this,
                    nextFun = {
                        val bundle = Bundle()
                        bundle.putString("name", wenzhangAdapter.getTitle(position))
                        bundle.putString("url", wenzhangAdapter.getUrl(position))
                        val intent = Intent(this, WebActivity::class.java).putExtras(bundle)
                        startActivity(intent)
                    }
                )
            }

        }
        // Called after observe, so the result delivered to wzList reaches the observer above.
        wzViewModel.getWzList(this,"金融通")
    }
}
