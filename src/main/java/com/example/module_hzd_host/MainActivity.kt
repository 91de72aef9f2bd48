/*
 * Adds two page fragments to one container and switches between them with show and hide, so the
 * hidden one keeps its views and state. Two tab views pick the page, and four policy entries open
 * PolicyActivity with their own label text.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.widget.TextView
import com.dorvevo.common.mvvm.base.BaseActivity
import com.example.module_hzd_host.activity.PolicyActivity
import com.example.module_hzd_host.databinding.ActivityMainBinding
import com.sy.module_money_management.jizhang.JizhangHomeFragment

/** The start: the 首页 and 记账 pages under two tabs, and the four policy screens. */
class MainActivity : BaseActivity() {

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val pages = listOf(PreciousMetalHomePageFragment(), JizhangHomeFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().apply {
            // commitNow adds both pages at once, before select(0) hides all but the first.
            pages.forEach { add(R.id.container, it) }
        }.commitNow()
        listOf(binding.tabHome, binding.tabJizhang).forEachIndexed { index, tab ->
            tab.setOnClickListener { select(index) }
        }
        select(0)
        listOf(binding.policyHouse, binding.policyCar, binding.policySchool, binding.policyAged).forEach { entry ->
            entry.setOnClickListener { PolicyActivity.start(this, (entry as TextView).text.toString()) }
        }
    }

    /**
     * Indexes 0 and 1 follow the order of pages and of the two tabs wired in onCreate.
     */
    private fun select(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            pages.forEachIndexed { i, page -> if (i == index) show(page) else hide(page) }
        }.commit()
        binding.tabHome.isSelected = index == 0
        binding.tabJizhang.isSelected = index == 1
    }
}
