/*
 * Edits one record taken from the intent, with a four-column category grid for its kind, income
 * and expense toggles, and amount and remark fields. Save upserts the record and closes the
 * screen. The grid, the toggles and save all change the same entity object.
 */
package com.sy.module_money_management.jizhang

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sy.module_money_management.databinding.ModuleMoneyManagementActivityAddJizhangBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclCategoryBinding
import com.sy.module_money_management.db.MoneyDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.recycler.bindAdapter
import com.sy.module_money_management.resources.shouRuIconsWithText
import com.sy.module_money_management.resources.zhiChuIconsWithText
import com.sy.module_money_management.util.TimeUtils
import kotlinx.coroutines.launch

class AddJiZhangActivity : AppCompatActivity() {

    companion object {
        /** Shows [entity] for editing, or as a new record when it has no id yet. */
        fun showAddJiZhang(context: Context, entity: JiZhangEntity) {
            context.startActivity(Intent(context, AddJiZhangActivity::class.java).putExtra("entity", entity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ModuleMoneyManagementActivityAddJizhangBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val entity = intent.getSerializableExtra("entity") as JiZhangEntity
        // Read on each call, so it follows isIncome as select changes it.
        fun icons() = if (entity.isIncome) shouRuIconsWithText else zhiChuIconsWithText
        val adapter = binding.rclIcons.bindAdapter<Int, ModuleMoneyManagementItemRclCategoryBinding> {
            layoutManager = GridLayoutManager(this@AddJiZhangActivity, 4)
            onBindView { viewBinding, icon, _ ->
                viewBinding.ivIcon.setImageResource(icon)
                viewBinding.tvName.setText(icons()[icon]!!)
                // iconName stores the drawable id as text, so the match is done on strings. The
                // chosen category is drawn opaque and the rest at 0.4.
                viewBinding.root.alpha = if (entity.iconName == "$icon") 1f else 0.4f
            }
            onItemClick { _, icon, _ ->
                entity.iconName = "$icon"
                notifyDataSetChanged()
            }
        }
        // Switching between income and expense keeps the category if it is one of the new kind.
        fun select(income: Boolean) {
            entity.isIncome = income
            // For example, an expense category is not an income key, so switching to income picks
            // the first income key, and the map's key order decides which one that is.
            if (icons().keys.none { "$it" == entity.iconName }) entity.iconName = "${icons().keys.first()}"
            binding.tvShouRu.alpha = if (income) 1f else 0.4f
            binding.tvZhiChu.alpha = if (income) 0.4f else 1f
            adapter.dataList = icons().keys.toMutableList()
            adapter.notifyDataSetChanged()
        }
        // Runs once up front, so a record without a matching category gets the first one before
        // the grid shows.
        select(entity.isIncome)
        binding.tvShouRu.setOnClickListener { select(true) }
        binding.tvZhiChu.setOnClickListener { select(false) }
        // A new record leaves the amount empty rather than showing 0.0.
        if (entity.id != 0L) binding.etAmount.setText(entity.num.toString())
        binding.etRemark.setText(entity.remarks)
        binding.tvBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            // Blank or non-numeric text such as "12a" gives null, and save stops at a toast.
            val num = binding.etAmount.text.toString().toDoubleOrNull()
            if (num == null) {
                Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            entity.num = num
            entity.remarks = binding.etRemark.text.toString()
            // Only a new record is dated, to the start of today, and an edited one keeps its day.
            if (entity.id == 0L) entity.incomeExpenseTime = TimeUtils.getTodayStart()
            lifecycleScope.launch {
                // The upsert inserts when id is 0 and replaces the saved row otherwise, and finish
                // waits until the write returns.
                MoneyDatabase.getInstance(this@AddJiZhangActivity).jiZhangDao().saveJiZhang(entity)
                finish()
            }
        }
    }
}
