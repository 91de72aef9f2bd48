/*
 * Checks the money module's home fragment against a database that each test fills first. b adds
 * the fragment to a bare AppCompatActivity only on first use, so freshDb runs before the fragment
 * reads anything. One test covers the totals, the current month's day groups, opening a record for
 * editing and deleting after confirming. The other covers the empty state and the ledger cards.
 */
package com.sy.module_money_management.jizhang

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.sy.module_money_management.CANYIN
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclCunqianTypeBinding
import com.sy.module_money_management.databinding.ModuleMoneyManagementItemRclShujuBinding
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity
import com.sy.module_money_management.freshDb
import com.example.module_hzd_host.settle
import com.sy.module_money_management.util.TimeUtils
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JizhangHomeFragmentTest {
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    private val fragment = JizhangHomeFragment()
    private val b by lazy {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding!!
    }
    private val start = TimeUtils.getCurrentMonthStartEnd().first
    private val end = TimeUtils.getCurrentMonthStartEnd().second

    private fun texts() = listOf(b.tvBalance, b.tvExpenditure, b.tvIncome).map { it.text.toString() }

    private fun group(i: Int) = ModuleMoneyManagementItemRclShujuBinding.bind(b.rclShuJu.findViewHolderForAdapterPosition(i)!!.itemView)

    private fun record(num: Double, time: Long, isIncome: Boolean = false, remarks: String = "") =
        JiZhangEntity(zhangBenType = 0, isIncome = isIncome, iconName = "$CANYIN", num = num, remarks = remarks, incomeExpenseTime = time)

    @Test
    fun totalsAllRecordsListsThisMonthByDayAndDeletesAfterConfirming() {
        // Totals count every record: expense 200+100+20 = 320, balance 500-320 = 180. The list
        // holds only this month, so the 20 at start-1 is left out. Two day groups remain: the 1st
        // and the month's last day.
        freshDb(record(500.0, start, true), record(200.0, start, remarks = "午饭"), record(100.0, end), record(20.0, start - 1))
        settle { b.rclShuJu.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("结余 ¥180.0", "支出 ¥320.0", "收入 ¥500.0"), texts())
        assertEquals(2, b.rclShuJu.adapter!!.itemCount)
        // Group 1 is the 1st, so later days come first. The header reads like 3月1日 周五, where
        // DAY_OF_WEEK 1 is Sunday and picks 日.
        val c = Calendar.getInstance().apply { timeInMillis = start }
        val first = group(1)
        assertEquals(
            listOf("${c[Calendar.MONTH] + 1}月1日 周" + "日一二三四五六"[c[Calendar.DAY_OF_WEEK] - 1], "收入:500.0", "支出:200.0"),
            listOf(first.tvWeek, first.tvIncome, first.tvExpenditure).map { it.text.toString() }
        )
        assertEquals(2, first.rclDayList.adapter!!.itemCount)

        // The 午饭 record sits first in its day; clicking it opens AddJiZhangActivity with that
        // entity in the extra named entity.
        first.rclDayList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddJiZhangActivity::class.java.name, started.component!!.className)
        assertEquals("午饭", (started.getSerializableExtra("entity") as JiZhangEntity).remarks)

        // Group 0 holds only the 100 on the last day; the delete goes through the dialog fragment
        // with this tag.
        group(0).rclDayList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        settle { activity.supportFragmentManager.findFragmentByTag("tip_text_comfirm_dialog_tag") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("tip_text_comfirm_dialog_tag") as DialogFragment).dialog as AlertDialog
        assertEquals("是否删除本条数据？", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("删除", text) }.performClick()
        settle { b.rclShuJu.adapter!!.itemCount == 1 }
        // Without the 100: expense 320-100 = 220 and balance 500-220 = 280.
        assertEquals(listOf("结余 ¥280.0", "支出 ¥220.0", "收入 ¥500.0"), texts())
    }

    @Test
    fun emptyMonthShowsEmptyStateAndCardsOpenTheirLedgers() {
        val db = freshDb(ledger = true)
        // Eight cards are expected, with the custom ledger at index 7. With no records the totals
        // print as ¥0, not ¥0.0.
        settle { b.rclCardSaveType.adapter!!.itemCount == 8 }
        assertEquals(listOf("结余 ¥0", "支出 ¥0", "收入 ¥0"), texts())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.groupEmpty.visibility, b.rclShuJu.visibility))
        // A record from last month moves the balance to -20.0 but stays out of the month list, so
        // the empty state still shows.
        runBlocking { db.jiZhangDao().saveJiZhang(record(20.0, start - 1)) }
        settle { b.tvBalance.text == "结余 ¥-20.0" }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.groupEmpty.visibility, b.rclShuJu.visibility))

        // Scrolls first because a card outside the shown range has no view holder until it is
        // bound.
        val card = { i: Int ->
            b.rclCardSaveType.scrollToPosition(i)
            settle { b.rclCardSaveType.findViewHolderForAdapterPosition(i) != null }
            b.rclCardSaveType.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // Card 6 starts an activity with type 6; card 7 starts ShowZhangBenActivity with the
        // ledger entity itself.
        card(6).performClick()
        assertEquals(6, shadowOf(activity).nextStartedActivity.getIntExtra("type", -1))
        assertEquals("旅行", ModuleMoneyManagementItemRclCunqianTypeBinding.bind(card(7)).tvName.text)
        card(7).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShowZhangBenActivity::class.java.name, started.component!!.className)
        assertEquals(LedgerEntity(1, "旅行", "$CANYIN"), started.getSerializableExtra("ledger"))
    }
}
