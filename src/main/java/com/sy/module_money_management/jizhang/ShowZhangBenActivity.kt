/*
 * Shows one ledger's records: a default ledger arrives as an int extra and a custom one as a
 * LedgerEntity. Both reduce to the type and ledger id pair that the DAO query filters on. The list
 * observes that query, so records saved in AddJiZhangActivity show up, and the add button starts
 * one with the same pair.
 */
package com.sy.module_money_management.jizhang

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sy.module_money_management.R
import com.sy.module_money_management.databinding.ModuleMoneyManagementActivityShowZhangbenBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclDayListBinding
import com.sy.module_money_management.db.MoneyDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity
import com.sy.module_money_management.recycler.bindAdapter
import com.sy.module_money_management.recycler.hide
import com.sy.module_money_management.resources.jiZhangTypeIconWithText
import com.sy.module_money_management.resources.shouRuIcons
import com.sy.module_money_management.resources.shouRuIconsWithText
import com.sy.module_money_management.resources.zhiChuIcons
import com.sy.module_money_management.resources.zhiChuIconsWithText

class ShowZhangBenActivity : AppCompatActivity() {

    companion object {
        /** Opens default ledger [type] (0–6). */
        fun showDefaultZhangben(context: Context, type: Int) {
            context.startActivity(Intent(context, ShowZhangBenActivity::class.java).putExtra("type", type))
        }

        fun showCustomizeZhangben(context: Context, ledger: LedgerEntity) {
            context.startActivity(Intent(context, ShowZhangBenActivity::class.java).putExtra("ledger", ledger))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ModuleMoneyManagementActivityShowZhangbenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val ledger = intent.getSerializableExtra("ledger") as LedgerEntity?
        // A default ledger is its type with ledger id 0, a custom one type -1 with its id.
        val type = if (ledger == null) intent.getIntExtra("type", 0) else -1
        // For default type 3 the query runs with (3, 0), and for custom ledger 12 it runs with
        // (-1, 12).
        val ledgerId = ledger?.id ?: 0
        if (ledger == null) {
            binding.ivPic.setImageResource(jiZhangTypeIconWithText[type])
            binding.tvName.hide()
        } else {
            // iconName holds a drawable id as text, and toInt throws if it is not a number.
            binding.ivPic.setImageResource(ledger.iconName.toInt())
            binding.tvName.text = ledger.name
        }
        val adapter = binding.rclShuJu.bindAdapter<JiZhangEntity, ModuleMoneyManagementItemRclDayListBinding> {
            onBindView { viewBinding, dataEntity, _ ->
                val icon = dataEntity.iconName.toInt()
                viewBinding.ivIcon.setImageResource(icon)
                // A category missing from the colour map falls back to #D8D8D8.
                viewBinding.ivIcon.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor((if (dataEntity.isIncome) shouRuIcons else zhiChuIcons)[icon] ?: "#D8D8D8")
                )
                (if (dataEntity.isIncome) shouRuIconsWithText else zhiChuIconsWithText)[icon]?.let {
                    viewBinding.tvName.setText(it)
                }
                viewBinding.tvRemark.text = dataEntity.remarks
                // Income 25.5 shows "+" followed by the string resource filled with "25.5", and an
                // expense shows "-" instead.
                viewBinding.tvNum.text = (if (dataEntity.isIncome) "+" else "-") +
                    getString(R.string.module_money_management_total_save, dataEntity.num.toString())
            }
        }
        // Bound to this activity's lifecycle, each emission replaces the whole list and redraws
        // it.
        MoneyDatabase.getInstance(this).jiZhangDao().getJiZhangOfLedger(type, ledgerId).observe(this) {
            adapter.dataList = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        binding.tvAdd.setOnClickListener {
            // The new entity has this ledger's pair and id 0, so saving inserts it into this
            // ledger.
            AddJiZhangActivity.showAddJiZhang(this, JiZhangEntity(zhangBenType = type, ledgerId = ledgerId))
        }
        binding.tvBack.setOnClickListener { finish() }
    }
}
