/*
 * Opens ShowZhangBenActivity once for a default ledger and once for a custom one. Each time it
 * uses the intent that a static show method started from a plain activity. check asserts that the
 * screen lists only the matching record and that its add button starts AddJiZhangActivity with an
 * entry already tied to that ledger.
 */
package com.sy.module_money_management.jizhang

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sy.module_money_management.CANYIN
import com.sy.module_money_management.databinding.ModuleMoneyManagementActivityShowZhangbenBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclDayListBinding
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity
import com.sy.module_money_management.freshDb
import com.sy.module_money_management.resources.jiZhangTypeIconWithText
import com.example.module_hzd_host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowZhangBenActivityTest {
    /** Opens the ledger just started, checks it lists only [remark]'s record, and that 记一笔 starts [added]. */
    private val from by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun check(remark: String, added: JiZhangEntity): ModuleMoneyManagementActivityShowZhangbenBinding {
        // nextStartedActivity removes the intent it returns, so each check reads the one start
        // made just before it.
        val a = Robolectric.buildActivity(ShowZhangBenActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val b = ModuleMoneyManagementActivityShowZhangbenBinding.bind(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        settle { b.rclShuJu.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, b.rclShuJu.adapter!!.itemCount)
        assertEquals(remark, ModuleMoneyManagementItemRclDayListBinding.bind(b.rclShuJu.findViewHolderForAdapterPosition(0)!!.itemView).tvRemark.text)
        b.tvAdd.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(AddJiZhangActivity::class.java.name, started.component!!.className)
        assertEquals(added, started.getSerializableExtra("entity"))
        return b
    }

    @Test
    fun defaultAndCustomLedgersShowOnlyTheirRecordsAndAddToThemselves() {
        // The two records belong to different ledgers, default type 1 and custom ledger 1, so each
        // screen must leave out the other's record.
        freshDb(
            JiZhangEntity(zhangBenType = 1, iconName = "$CANYIN", num = 1.0, remarks = "默认1"),
            JiZhangEntity(ledgerId = 1, iconName = "$CANYIN", num = 2.0, remarks = "旅行1"),
            ledger = true
        )
        ShowZhangBenActivity.showDefaultZhangben(from, 1)
        val d = check("默认1", JiZhangEntity(zhangBenType = 1))
        // A default ledger shows the resource at its type's index in jiZhangTypeIconWithText and
        // hides the name. The custom ledger shows its own icon and name.
        assertEquals(jiZhangTypeIconWithText[1], shadowOf(d.ivPic.drawable).createdFromResId)
        assertEquals(View.GONE, d.tvName.visibility)

        ShowZhangBenActivity.showCustomizeZhangben(from, LedgerEntity(1, "旅行", "$CANYIN"))
        val c = check("旅行1", JiZhangEntity(ledgerId = 1))
        assertEquals(CANYIN, shadowOf(c.ivPic.drawable).createdFromResId)
        assertEquals("旅行", c.tvName.text)
    }
}
