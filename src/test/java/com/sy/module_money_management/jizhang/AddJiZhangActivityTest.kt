/*
 * Drives the add-record screen through its real start path: a plain activity calls showAddJiZhang,
 * and the intent it started opens AddJiZhangActivity. One test saves a new record; the other edits
 * an existing one.
 */
package com.sy.module_money_management.jizhang

import android.app.Activity
import android.view.ViewGroup
import com.sy.module_money_management.CANYIN
import com.sy.module_money_management.databinding.ModuleMoneyManagementActivityAddJizhangBinding
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.freshDb
import com.sy.module_money_management.records
import com.sy.module_money_management.resources.shouRuIcons
import com.example.module_hzd_host.settle
import com.sy.module_money_management.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddJiZhangActivityTest {
    private lateinit var activity: Activity

    /**
     * Relies on showAddJiZhang starting an activity from from; the binding is rebuilt around the
     * first child of the content view.
     */
    private fun open(entity: JiZhangEntity): ModuleMoneyManagementActivityAddJizhangBinding {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddJiZhangActivity.showAddJiZhang(from, entity)
        activity = Robolectric.buildActivity(AddJiZhangActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        return ModuleMoneyManagementActivityAddJizhangBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun refusesAnEmptyAmountThenSavesANewRecordOfItsLedgerForToday() {
        freshDb()
        val b = open(JiZhangEntity(zhangBenType = 2))
        b.tvSave.performClick()
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        b.tvShouRu.performClick()
        // The icon list binds its items later, so the test waits until position 1 has a view
        // holder before clicking it.
        settle { b.rclIcons.findViewHolderForAdapterPosition(1) != null }
        b.rclIcons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        b.etAmount.setText("35.5")
        b.etRemark.setText("红包")
        b.tvSave.performClick()
        settle { activity.isFinishing }
        val saved = records().single()
        val icon = shouRuIcons.keys.elementAt(1)
        // The expected record has the type 2 given to open, ledger id 0, income, the second income
        // icon's key as text, 35.5 and 红包. Its time is today's start, so a new record is dated to
        // the start of today.
        assertEquals(JiZhangEntity(saved.id, 2, 0, true, "$icon", 35.5, "红包", TimeUtils.getTodayStart()), saved)
    }

    @Test
    fun editingKeepsTheRecordAndItsDay() {
        freshDb(JiZhangEntity(ledgerId = 1, iconName = "$CANYIN", num = 8.0, incomeExpenseTime = 1000))
        val old = records().single()
        val b = open(old)
        assertEquals("8.0", b.etAmount.text.toString())
        b.etAmount.setText("9")
        b.tvSave.performClick()
        settle { activity.isFinishing }
        // Only num differs: the id and the time 1000 stay, so saving an edit updates the record in
        // place and keeps its day.
        assertEquals(old.copy(num = 9.0), records().single())
    }
}
