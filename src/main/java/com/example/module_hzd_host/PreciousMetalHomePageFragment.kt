/*
 * Builds the precious-metal home screen: a tip line that rotates every five seconds, a Compose
 * gold summary, a gold price list and up to three articles. A background Timer task only posts
 * empty messages to a Handler, and the Handler changes the tip text. Each list or summary is
 * redrawn when its LiveData emits, and the observers are tied to viewLifecycleOwner. The tip task
 * ends in onDestroyView and the Timer ends in onDestroy, so one Timer can serve several views.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_hzd_host.activity.MoreZxActivity
import com.example.module_hzd_host.activity.SearchActivity
import com.example.module_hzd_host.adapter.GoldPriceAdapter
import com.example.module_hzd_host.adapter.WenzhangAdapter
import com.example.module_hzd_host.databinding.FragmentPreciousMetalHomeBinding
import com.example.module_hzd_host.fragment.TodayGoldScreen
import com.example.module_hzd_host.model.GoldPriceModel
import com.example.module_hzd_host.model.WzViewModel
import com.example.module_hzd_host.model.createEmptyListDTO
import com.example.module_hzd_host.utils.CustomDividerItemDecoration
import com.example.module_ui_compose.widget.WebActivity
import com.torvato.lib_ad.AdUtils
import com.dorvevo.common.mvvm.base.BaseFragment
import java.util.Timer
import java.util.TimerTask

/**
 * @Desc 贵金属首页
 */
class PreciousMetalHomePageFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so every onCreateView call returns this same binding
     * and root view.
     */
    private val binding by lazy { FragmentPreciousMetalHomeBinding.inflate(layoutInflater) }

    private val model by lazy { GoldPriceModel() }

    private val wzViewModel by lazy { WzViewModel() }

    private val wenzhangAdapter by lazy { WenzhangAdapter(arrayListOf()) }

    private val goldAdapter by lazy { GoldPriceAdapter(arrayListOf()) }

    private val timer by lazy { Timer() }

    // The tip task of the current view: cancelled with that view, and the timer with the fragment
    private var tipTask: TimerTask? = null

    /**
     * Position of the next tip to show, kept within 0 until messages.size.
     */
    private var index = 0

    private val messages = mutableListOf(
        "          轻拿轻放：黄金首饰质地柔软，避免碰撞导致变形     ",
        "          睡前摘下：避免睡觉时压到首饰，造成不必要的损坏。",
        "          避免粗重工作：汗水会侵蚀首饰光泽，工作时尽量摘下。",
        "          注意温差：黄金传热快，小心烫伤。                ",
        "          远离化学物质：酒精、汞、香水等都会影响首饰色泽。",
        "          单独存放：避免与其他珠宝或金属摩擦，保持黄金首饰光泽。",
        "          干燥保存：干燥环境有助于防止黄金首饰氧化。          ",
        "          定期清洁：每月一次的清洁和检查，保持首饰如新。       ",
        "          温和清洗：使用温和肥皂水和软毛刷清洗，恢复光泽。",
        "          专业保养：定期使用中性洗剂或专业保养液，深度清洁。         ",
    )

    // Shows the next tip on each message and wraps around at the end of the list
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example with ten tips: when index is 9 the last tip shows, index becomes 10, which
            // equals the size, and wraps to 0.
            binding.tvMessage.text = messages[index]
            index++
            if (index == messages.size) {
                index = 0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.run {
        initView()
        root
    }

    override fun onResume() {
        super.onResume()
        binding.llWz.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tipTask?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    private fun initView() {
        // TimerTask.run runs on the Timer's own thread, so it sends an empty message and leaves
        // the view work to the handler.
        var task = object : TimerTask() {
            override fun run() {
                val message = Message.obtain()
                handler.sendMessage(message)
            }
        }

        // Switch to the next tip every 5 seconds
        timer.schedule(task, 0, 5000)
        tipTask = task

        // A TextView has to be selected before a marquee ellipsize, if the layout sets one, will
        // scroll.
        binding.tvMessage.isSelected = true

        // Shows an empty DTO until todayGold emits real data.
        binding.composeView.setContent {
            TodayGoldScreen(dto = createEmptyListDTO())
        }

        model.goldList.observe(viewLifecycleOwner) {
            // Every emission replaces the whole list and sets the layout manager and adapter
            // again.
            goldAdapter.setNewInstance(it)
            binding.rvGold.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
            binding.rvGold.adapter = goldAdapter
        }

        model.todayGold.observe(viewLifecycleOwner) {
            binding.composeView.setContent {
                TodayGoldScreen(dto = it)
            }
        }

        model.getGoldList(activity,"au9999,au9995")

       wzViewModel.wzList.observe(viewLifecycleOwner){
           // Keeps at most three articles: five give subList(0, 3), two give subList(0, 2) and an
           // empty list stays empty.
           wenzhangAdapter.setNewInstance(it.subList(0, minOf(3, it.size)))
           binding.rvZx.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
           binding.rvZx.adapter = wenzhangAdapter
           binding.rvZx.addItemDecoration(CustomDividerItemDecoration(1, 0xFF363636.toInt()))

           // The article opens only inside the reward-ad callback, with its title and URL passed
           // to WebActivity under the keys "name" and "url".
           wenzhangAdapter.setOnItemClickListener{ adapter, view, position ->
               AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                   val bundle = Bundle()
                   bundle.putString("name", wenzhangAdapter.getTitle(position))
                   bundle.putString("url", wenzhangAdapter.getUrl(position))
                   startActivity(Intent(requireActivity(), WebActivity::class.java).putExtras(bundle))
               }
           }

           binding.ivMore.setOnClickListener {
               MoreZxActivity.start(requireActivity())
           }
       }

        wzViewModel.getWzList(activity,"金融通")

        binding.rlSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

    }
}
