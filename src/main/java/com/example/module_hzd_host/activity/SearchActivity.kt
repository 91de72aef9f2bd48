/*
 * Takes a keyword, fetches an article list through WzViewModel and shows only the titles that
 * contain it. A tapped title runs AdUtils.loadRewardVideoAdPop, and its callback opens the
 * article's url and title in WebActivity.
 */
package com.example.module_hzd_host.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.base.BaseActivity
import com.example.module_hzd_host.R
import com.example.module_hzd_host.adapter.WenzhangAdapter
import com.example.module_hzd_host.databinding.ActivitySearchBinding
import com.example.module_hzd_host.model.WzViewModel
import com.example.module_hzd_host.utils.CustomDividerItemDecoration
import com.example.module_ui_compose.widget.WebActivity
import com.torvato.lib_ad.AdUtils

/** Searches the 金融通 articles by title. */
class SearchActivity : BaseActivity() {
    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    private val wzViewModel by lazy { WzViewModel() }
    private val wenzhangAdapter by lazy { WenzhangAdapter(arrayListOf()) }
    /**
     * The list observer reads keyword, so it is set before each fetch and holds the last search
     * until the next tap.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvZx.layoutManager = LinearLayoutManager(this)
        binding.rvZx.adapter = wenzhangAdapter
        binding.rvZx.addItemDecoration(CustomDividerItemDecoration(1, 0xFF363636.toInt()))
        wenzhangAdapter.setOnItemClickListener { _, _, position ->
            AdUtils.getInstance().loadRewardVideoAdPop(this) {
                startActivity(Intent(this, WebActivity::class.java)
                    .putExtra("name", wenzhangAdapter.getTitle(position))
                    .putExtra("url", wenzhangAdapter.getUrl(position)))
            }
        }
        // Filtering happens here, not in the request: each emission of the full list is narrowed
        // to titles containing the current keyword, case-sensitively.
        wzViewModel.wzList.observe(this) { list ->
            wenzhangAdapter.setNewInstance(list.filter { it.title.contains(keyword) }.toMutableList())
        }
        binding.tvSearch.setOnClickListener {
            keyword = binding.etKeyword.text.toString().trim()
            // Blank or all-space input shows a toast and leaves the current list as it is.
            if (keyword.isEmpty()) {
                ToastUtils.showShort(R.string.home_search_empty)
            } else {
                wzViewModel.getWzList(this, "金融通")
            }
        }
    }
}
