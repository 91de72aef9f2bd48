/*
 * Checks that the current month's range starts at 00:00:00.000 on the 1st and ends one millisecond
 * before the next month starts, so March ends at 31 March 23:59:59.999. It also checks that
 * today's start lies within that range.
 */
package com.sy.module_money_management.util

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun monthRunsFromTheFirstMidnightToTheLastMillisecond() {
        val (start, end) = TimeUtils.getCurrentMonthStartEnd()
        val c = Calendar.getInstance().apply { timeInMillis = start }
        assertEquals(listOf(1, 0, 0, 0, 0), listOf(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).map { c[it] })
        c.add(Calendar.MONTH, 1)
        assertEquals(c.timeInMillis - 1, end)
        assertTrue(TimeUtils.getTodayStart() in start..end)
    }
}
