/*
 * Shows the policy text for one category, chosen by the title passed to start(), above a
 * four-column grid of city chips that switches the text. onCreate maps the title to a cover image
 * and a type number, then collects the view model's flow for that type. Each emission is stored in
 * policyList, sorted by id, and the first item's content is shown. Clicking a chip in
 * PolicyAdapter moves the selection highlight and calls changeCity with the chip's index, which
 * reads the entry at the same index in policyList. Chip clicks show text only after the flow has
 * emitted at least once.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ModulePolicyXkActivityPolicyBinding
import com.example.module_hzd_host.databinding.ModulePolicyXkItemCityBinding
import com.example.module_hzd_host.db.PolicyEntity
import com.example.module_hzd_host.model.PolicyViewModel
import com.example.module_hzd_host.recycleview.RecyclerViewItemDecoration
import com.dorvevo.common.utils.MyStatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class PolicyActivity : AppCompatActivity() {

    private lateinit var binding: ModulePolicyXkActivityPolicyBinding
    private val model: PolicyViewModel by viewModels()
    /**
     * The adapter shows these by index, and a clicked index also selects the entry at that index
     * in policyList, so their order matters.
     */
    private val cities = arrayOf(
        "北京",
        "上海",
        "深圳",
        "广州",
        "杭州",
        "成都",
        "天津",
        "重庆",
        "南京",
        "武汉",
        "长沙"
    )
    /**
     * Holds the latest emission sorted by ascending id; it stays null until the first emission,
     * and changeCity then sets the text to null.
     */
    var policyList: List<PolicyEntity>? = null

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, PolicyActivity::class.java).apply {
                putExtra("title", title)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModulePolicyXkActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00ffffff")
        binding.tv.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // Adds the status bar height to the existing top margin so the title sits below the
            // transparent status bar.
            params.topMargin += MyStatusBarUtils.getStatusBarHeight(this@PolicyActivity)
            it.layoutParams = params
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvCities.let { rv ->
            val adapter = PolicyAdapter()
            adapter.onItemClickListener = object : OnItemClickListener {
                override fun onClick(position: Int) {
                    changeCity(position)
                }
            }
            rv.adapter = adapter
            rv.layoutManager = GridLayoutManager(this@PolicyActivity, 4)
            // With no item animator, the two chips rebound on each click just switch state instead
            // of animating.
            rv.itemAnimator = null

            rv.addItemDecoration(RecyclerViewItemDecoration(this@PolicyActivity, 8, 8, 0))
        }


        val title = intent.getStringExtra("title") ?: ""
        // Each of the four known titles sets a cover and a type number for getPolicyByType; any
        // other title keeps the layout's cover and uses -1.
        val type = when (title) {
            "买房政策" -> {
                binding.ivCover.setImageResource(R.drawable.module_policy_xk_img_house)
                1
            }

            "买车政策" -> {
                binding.ivCover.setImageResource(R.drawable.module_policy_xk_img_car)
                0
            }

            "上学政策" -> {
                binding.ivCover.setImageResource(R.drawable.module_policy_xk_img_school)
                2
            }

            "养老政策" -> {
                binding.ivCover.setImageResource(R.drawable.module_policy_xk_img_aged)
                3
            }

            else -> -1
        }

        binding.tv.text = title
        // collectLatest cancels the body still running for an older list when a newer list
        // arrives.
        lifecycleScope.launchWhenStarted {
            model.getPolicyByType(type).collectLatest { list ->
                policyList = list.sortedBy {
                    it.id
                }
                // Switches to the main thread before touching the view.
                withContext(Dispatchers.Main) {
                    binding.tvContent.text = list[0].content
                }
            }
        }
    }

    private fun changeCity(position: Int) {
        binding.tvContent.text = policyList?.get(position)?.content
    }


    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    inner class PolicyAdapter : RecyclerView.Adapter<PolicyAdapter.ViewHolder>() {

        /**
         * Index of the highlighted chip; it starts at 0, so the first city is selected when the
         * screen opens.
         */
        private var currentPosition = 0

        var onItemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                ModulePolicyXkItemCityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvCity.let { tv ->
                tv.isSelected = currentPosition == holder.layoutPosition
                tv.text = cities[position]
                tv.setOnClickListener {
                    // The old index is kept so both chips rebind: moving from 0 to 3 refreshes
                    // items 0 and 3, leaving only 3 selected.
                    val previousPosition = currentPosition
                    currentPosition = holder.layoutPosition
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(currentPosition)
                    onItemClickListener?.onClick(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return cities.size
        }

        inner class ViewHolder(val binding: ModulePolicyXkItemCityBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
