/*
 * Robolectric tests of PickUtil's pickers in a bare activity with an empty FrameLayout as content.
 * The date picker is read from the latest dialog, the wheel pickers from the latest popup window,
 * and each test confirms that submitting hands the initial selection to the callback. The bottom
 * wheel test also checks cancel, a null title and listener, and dismissal by touching above the
 * sheet.
 */
package com.example.module_hzd_host.utils

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.example.module_hzd_host.R
import com.lvfq.pickerview.TimePickerView
import com.lvfq.pickerview.lib.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PickUtilTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setContentView(FrameLayout(this)) }

    /**
     * The newest PopupWindow Robolectric has seen, fetched again after each show.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun timerPickerHandsTheFormattedDate() {
        var picked = ""
        // Years 2020 to 2030 bound the wheel; the last three numbers are the initial year, month
        // and day, and "yyyy/MM/dd" formats the result.
        PickUtil.alertTimerPicker(2020, 2030, activity, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy/MM/dd", "结束时间",
            2026, 12, 17, object : PickUtil.TimerPickerCallBack {
                override fun onTimeSelect(date: String) { picked = date }
            })
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        val found = arrayListOf<View>()
        decor.findViewsWithText(found, "结束时间", View.FIND_VIEWS_WITH_TEXT)
        decor.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        // The title is collected first, so index 1 is the confirm button.
        found[1].performClick()
        // Confirming without scrolling returns the initial date in the given pattern.
        assertEquals("2026/12/17", picked)
    }

    @Test
    fun bottomWheelShowsTitledListHandsThePickAndCloses() {
        var picked = -1
        val click = object : PickUtil.OnWheelViewClick {
            override fun onClick(view: View, position: Int) { picked = position }
            override fun onClick(view: View, position: Int, position2: Int) {}
        }
        PickUtil.alertBottomWheelOption(activity, listOf("a", "b", "c"), click, "类型", 2)
        val view = popup().contentView
        assertEquals("类型", view.findViewById<TextView>(R.id.tvTitle).text)
        // The wheel starts on the passed index, 2.
        assertEquals(2, view.findViewById<WheelView>(R.id.wv_option).currentItem)
        view.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(2, picked)
        assertFalse(popup().isShowing)
        PickUtil.alertBottomWheelOption(activity, listOf("a"), click, null, 0)
        popup().contentView.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(popup().isShowing)
        // Cancel closes without calling the listener, so picked keeps 2.
        assertEquals(2, picked)

        PickUtil.alertBottomWheelOption(activity, listOf("a"), null, null, 0)
        // Idling lays out the popup so the container has a real top.
        shadowOf(Looper.getMainLooper()).idle()
        val top = popup().contentView.findViewById<View>(R.id.ll_container).top
        assertTrue(top > 0)
        val now = SystemClock.uptimeMillis()
        // An ACTION_UP one pixel above the container counts as outside the sheet and dismisses it.
        popup().contentView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, top - 1f, 0))
        assertFalse(popup().isShowing)
    }

    @Test
    fun endtimeWheelsHandThePickedIndices() {
        var picked = listOf<Int>()
        PickUtil.selectEndtimeBottomWheelOption(activity, listOf(1, 2), listOf("x", "y", "z"), listOf("m"),
            object : PickUtil.OnCoustomWheelViewClick {
                override fun onClick(view: View, position1: Int, position2: Int, position3: Int) {
                    picked = listOf(position1, position2, position3)
                }
            }, "到期", 1, 2, 0)
        popup().contentView.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(listOf(1, 2, 0), picked)
        assertFalse(popup().isShowing)
    }
}
