/*
 * Runs a bookkeeping home screen with three parts: a horizontal strip of ledger cards, a banner
 * with balance, income and expense, and the current month's records grouped into rows, each
 * holding its own inner list. Setup builds the card adapter and the grouped-list adapter into
 * lateinit fields first, then subscribes to two view-model results whose observers write into
 * those adapters. Each grouped row builds a fresh inner adapter when it is bound and fills it with
 * that group's entries. Tapping an entry or a card opens another screen only from the reward-ad
 * callback, and a long press on an entry offers deletion through the view model.
 */
package com.sy.module_money_management.jizhang

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.torvato.lib_ad.AdUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_money_management.R
import com.sy.module_money_management.customview.DisableSrollLinearLayoutManager
import com.sy.module_money_management.databinding.ModuleMoneyManagementFragmentJizhanghomeBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclCunqianTypeBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclDayListBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclShujuBinding
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity
import com.sy.module_money_management.dialog.TipTextComfirmDialog
import com.sy.module_money_management.recycler.ViewBindAdapter
import com.sy.module_money_management.recycler.bindAdapter
import com.sy.module_money_management.recycler.hide
import com.sy.module_money_management.recycler.show
import com.sy.module_money_management.resources.jiZhangTypeIconWithText
import com.sy.module_money_management.resources.shouRuIcons
import com.sy.module_money_management.resources.shouRuIconsWithText
import com.sy.module_money_management.resources.zhiChuIcons
import com.sy.module_money_management.resources.zhiChuIconsWithText
import com.sy.module_money_management.util.JiZhangUtils
import com.sy.module_money_management.util.TimeUtils
import com.sy.module_money_management.util.getWeek
import java.util.Calendar

class JizhangHomeFragment : BaseViewModelFragment2<JizhangViewModel, ModuleMoneyManagementFragmentJizhanghomeBinding>() {

    override fun createViewModel(): JizhangViewModel {
        // The view model is scoped to this fragment through the default factory, so repeated calls
        // return the same instance while the fragment lives.
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(JizhangViewModel::class.java)
    }

    override fun createViewBinding(): ModuleMoneyManagementFragmentJizhanghomeBinding {
        return ModuleMoneyManagementFragmentJizhanghomeBinding.inflate(layoutInflater, null, false)
    }

    override fun initView(containerView: View) {
        initialView()
    }

    override fun initData() {
    }

    fun initialView() {
        // The order matters: both adapters must be assigned to their lateinit fields before
        // loadData's observers run, or reading cardFuncAdapter or groupListAdapter throws
        // UninitializedPropertyAccessException. The !! throws if the base class has not created
        // the binding yet.
        binding!!.run {
            //默认账本列表
            initCardFuncList(this)

            //数据列表
            initDataList(this)

            //获取账本的实际数据
            loadData(this)

        }
    }

    private fun loadData(binding: ModuleMoneyManagementFragmentJizhanghomeBinding) {
        //获取自定义账本数据
        model.getAllLedgers(requireContext()).observe(viewLifecycleOwner, Observer {
            // An empty or null ledger result leaves only the default cards shown.
            if (it.isNullOrEmpty()) {
                // Both branches rebuild the list from the defaults, so repeated emissions never
                // duplicate cards.
                cardFuncAdapter.dataList.clear()
                cardFuncAdapter.dataList.addAll(defaultLedgerList)
                cardFuncAdapter.notifyDataSetChanged()
            } else {
                cardFuncAdapter.dataList.clear()
                cardFuncAdapter.dataList.addAll(defaultLedgerList)
                // Custom ledgers are appended after the defaults, which keeps default cards at the
                // low positions that the card click handler maps to indexes.
                cardFuncAdapter.dataList.addAll(it.map { Pair(CUSTOMIZE_TYPE,it) })
                cardFuncAdapter.notifyDataSetChanged()
            }
        })

        //获取当月的记录
        val (monthStart, monthEnd) = TimeUtils.getCurrentMonthStartEnd()
        // monthStart and monthEnd are computed once per loadData call and reused for every later
        // emission of this observer.
        model.getAllJiZhang(requireContext()).observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                initEmptyView(binding)
            } else {
                //顶部数据
                initBannerData(binding, it)
                //当月记录
                handleChildAdapterData(binding, it, monthStart, monthEnd)
            }
        })
    }

    private fun handleChildAdapterData(
        binding: ModuleMoneyManagementFragmentJizhanghomeBinding,
        it: List<JiZhangEntity>,
        monthStart: Long,
        monthEnd: Long
    ) {
        // The range is inclusive at both ends, so a record stamped exactly at monthEnd still
        // counts.
        val monthList = it.filter { it.incomeExpenseTime in monthStart..monthEnd }
        if (monthList.isEmpty()) {
            binding.groupEmpty.show()
            binding.rclShuJu.hide()
        } else {
            groupListAdapter.dataList.clear()
            // Grouping is by the exact incomeExpenseTime value, and groupBy keeps first-appearance
            // order. For example, times 1000, 2000, 1000 give [(1000,[a,c]), (2000,[b])], so only
            // identical timestamps share a row.
            groupListAdapter.dataList.addAll(monthList.groupBy { it.incomeExpenseTime }
                .toList()
            )
            groupListAdapter.notifyDataSetChanged()

            binding.groupEmpty.hide()
            binding.rclShuJu.show()
        }

    }


    /**
     * Holds the outer adapter that is assigned in initDataList and refilled by
     * handleChildAdapterData; each item is a timestamp paired with that timestamp's records.
     */
    private lateinit var groupListAdapter: ViewBindAdapter<Pair<Long, List<JiZhangEntity>>, ModuleMoneyManagementItemRclShujuBinding>

    private fun initBannerData(
        binding: ModuleMoneyManagementFragmentJizhanghomeBinding,
        it: List<JiZhangEntity>,
    ) {
        // The balance is income minus expense. For example, income 500 and expense 120 show "380".
        val (totalIncome, totalExpend) = JiZhangUtils.calcIncomeExpense(it)
        binding.tvBalance.text =
            getString(R.string.module_money_management_balance, (totalIncome - totalExpend).toString())
        binding.tvExpenditure.text =
            getString(R.string.module_money_management_expenditure, totalExpend.toString())
        binding.tvIncome.text = getString(R.string.module_money_management_income, totalIncome.toString())
    }

    private fun initEmptyView(binding: ModuleMoneyManagementFragmentJizhanghomeBinding) {
        binding.groupEmpty.show()
        binding.rclShuJu.hide()
        // Resets the banner to zero, because an empty result never reaches initBannerData.
        binding.tvBalance.text = getString(R.string.module_money_management_balance, "0")
        binding.tvExpenditure.text = getString(R.string.module_money_management_expenditure, "0")
        binding.tvIncome.text = getString(R.string.module_money_management_income, "0")
    }

    private fun initDataList(binding: ModuleMoneyManagementFragmentJizhanghomeBinding) {
        binding.rclShuJu.bindAdapter<Pair<Long, List<JiZhangEntity>>, ModuleMoneyManagementItemRclShujuBinding> {
            onBindView { viewBinding, dataEntity, position ->
                //初始化子列表
                initChildList(viewBinding)

                //初始化 头部
                initGroupItemHeader(viewBinding, dataEntity)

                // The cast relies on bindAdapter having installed the adapter just built by
                // initChildList on rclDayList.
                val adapter =
                    viewBinding.rclDayList.adapter as ViewBindAdapter<JiZhangEntity, ModuleMoneyManagementItemRclDayListBinding>
                adapter.dataList.clear()
                adapter.dataList.addAll(dataEntity.second)
                adapter.notifyDataSetChanged()

            }
        }.apply {
            groupListAdapter = this
        }

    }

    /**
     * Points only to the inner adapter created by the most recent row bind; every group row has
     * its own.
     */
    lateinit var childListAdapter: ViewBindAdapter<JiZhangEntity, ModuleMoneyManagementItemRclDayListBinding>
    private fun initChildList(binding: ModuleMoneyManagementItemRclShujuBinding) {
        binding.rclDayList.bindAdapter<JiZhangEntity, ModuleMoneyManagementItemRclDayListBinding> {
            layoutManager = DisableSrollLinearLayoutManager(requireContext())
            onBindView { viewBinding, dataEntity, position ->
                viewBinding.ivIcon.setImageResource(dataEntity.iconName.toInt())
                if (dataEntity.remarks.isEmpty()) {
                    viewBinding.tvRemark.hide()
                } else {
                    viewBinding.tvRemark.show()
                    viewBinding.tvRemark.text = dataEntity.remarks
                }
                if (dataEntity.isIncome) {
                    // The tint comes from the income map keyed by the icon id, with a fixed
                    // fallback colour when the id has no entry.
                    viewBinding.ivIcon.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(shouRuIcons[dataEntity.iconName.toInt()] ?: "#D8D8D8")
                    )
                    // tvName is set only when the id has a label entry; otherwise it is left
                    // unchanged.
                    shouRuIconsWithText[dataEntity.iconName.toInt()]?.let {
                        viewBinding.tvName.text = getString(it)
                    }
                    // The sign is added outside the formatted string: income gets "+" and expense
                    // gets "-", while both share the same amount format.
                    viewBinding.tvNum.text = "+" + getString(
                        R.string.module_money_management_total_save,
                        dataEntity.num.toString()
                    )
                    viewBinding.tvNum.setTextColor(Color.parseColor("#FEAE02"))
                } else {
                    viewBinding.ivIcon.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(zhiChuIcons[dataEntity.iconName.toInt()] ?: "#D8D8D8")
                    )
                    zhiChuIconsWithText[dataEntity.iconName.toInt()]?.let {
                        viewBinding.tvName.text = getString(it)
                    }
                    viewBinding.tvNum.text = "-" + getString(
                        R.string.module_money_management_total_save,
                        dataEntity.num.toString()
                    )
                    viewBinding.tvNum.setTextColor(Color.parseColor("#131416"))
                }
            }
            onItemClick { viewBinding, dataEntity, position ->
                AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                    AddJiZhangActivity.showAddJiZhang(requireContext(), dataEntity)
                }

            }
            onItemLongClick { viewBinding, dataEntity, position ->
                TipTextComfirmDialog.newInstance("是否删除本条数据？", null, "取消", "删除").apply {
                    // Only the right-hand button deletes. The dialog is dismissed after the delete
                    // request is handed to the fragment's view model.
                    onRightListener = { _, _ ->
                        this@JizhangHomeFragment.model.deleteJiZhang(
                            this@JizhangHomeFragment.requireContext(),
                            dataEntity
                        )
                        dismiss()
                    }
                }.also { dialog ->
                    dialog.show(parentFragmentManager, "tip_text_comfirm_dialog_tag")
                }

            }
        }.apply {
            childListAdapter = this
        }
    }

    private fun initGroupItemHeader(
        binding: ModuleMoneyManagementItemRclShujuBinding,
        dataEntity: Pair<Long, List<JiZhangEntity>>
    ) {
        val calendar = Calendar.getInstance()
        // Converts the group's timestamp in the device's default time zone.
        calendar.timeInMillis = dataEntity.first
        // Calendar months are zero-based, so March (MONTH 2) is shown as 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and that raw value is passed to
        // getWeek.
        val week = requireContext().getWeek(calendar.get(Calendar.DAY_OF_WEEK))
        binding.tvWeek.text =
            getString(
                R.string.module_money_management_month_day_week,
                month.toString(),
                day.toString(),
                week
            )

        // The row header totals cover only this group's entries, unlike the banner, which covers
        // all records.
        val (totalIncome, totalExpend) = JiZhangUtils.calcIncomeExpense(dataEntity.second)
        binding.tvIncome.text =
            getString(R.string.module_money_management_income1, totalIncome.toString())
        binding.tvExpenditure.text =
            getString(R.string.module_money_management_expenditure1, totalExpend.toString())

    }

    private fun initCardFuncList(binding: ModuleMoneyManagementFragmentJizhanghomeBinding) {
        // Each card is a Pair of type and payload. DEFAULT_TYPE carries an Int drawable id and any
        // other type carries a LedgerEntity, and the casts at bind and click time depend on that
        // pairing.
        binding.rclCardSaveType.bindAdapter<Pair<Int, Any>, ModuleMoneyManagementItemRclCunqianTypeBinding> {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Seeded with the defaults so cards appear before the ledger query delivers its
            // result.
            dataList = defaultLedgerList.toMutableList()
            onBindView { viewBinding, data, position ->
                if (data.first == DEFAULT_TYPE) {
                    viewBinding.ivIcon.show()
                    viewBinding.ivPic.hide()
                    viewBinding.tvName.hide()

                    viewBinding.ivIcon.setImageResource(data.second as Int)
                } else {
                    val ledgerEntity = data.second as LedgerEntity
                    viewBinding.ivIcon.hide()
                    viewBinding.ivPic.show()
                    viewBinding.tvName.show()

                    // A custom ledger's iconName must also parse as an Int resource id.
                    viewBinding.ivPic.setImageResource(ledgerEntity.iconName.toInt())
                    viewBinding.tvName.text = ledgerEntity.name
                }
            }
            onItemClick { _, data, position ->
                AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                    LogUtils.d("rclCardSaveType -- position:$position")
                    // Default cards pass their position straight through for positions 0 to 6, and
                    // any other position becomes -1. For example, position 3 gives 3, while a
                    // default card at position 7 would give -1.
                    if (data.first == DEFAULT_TYPE) {
                        ShowZhangBenActivity.showDefaultZhangben(
                            requireContext(),
                            when (position) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                3 -> 3
                                4 -> 4
                                5 -> 5
                                6 -> 6
                                else -> -1
                            }
                        )
                    } else {
                        // Custom cards open by entity, not by position, so their place in the
                        // strip does not matter.
                        ShowZhangBenActivity.showCustomizeZhangben(requireContext(), data.second as LedgerEntity)
                    }
                }
            }
        }.apply {
            cardFuncAdapter = this
        }
    }


    private lateinit var cardFuncAdapter: ViewBindAdapter<Pair<Int, Any>, ModuleMoneyManagementItemRclCunqianTypeBinding>
    /**
     * Declared before defaultLedgerList, so it already holds 0 when that list's initializer runs,
     * since property initializers run in declaration order.
     */
    private var DEFAULT_TYPE = 0
    private val CUSTOMIZE_TYPE = 1
    /**
     * Built once when the fragment is constructed. Every element of jiZhangTypeIconWithText
     * becomes a default card, and each must be an Int because the bind code casts it.
     */
    private val defaultLedgerList: List<Pair<Int, Any>> =
        jiZhangTypeIconWithText.map { Pair(DEFAULT_TYPE, it) }


    /**
     * Only delegates to the base class. The observers need no manual removal here because they are
     * bound to viewLifecycleOwner.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
