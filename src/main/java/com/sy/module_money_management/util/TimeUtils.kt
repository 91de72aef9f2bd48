package com.sy.module_money_management.util

import android.content.Context
import com.sy.module_money_management.R
import java.util.Calendar

object TimeUtils {
    /** Today's local midnight: the time of a new record. */
    fun getTodayStart() = today().timeInMillis

    /** The first and the last millisecond of the current month, both inclusive. */
    fun getCurrentMonthStartEnd(): Pair<Long, Long> {
        val c = today().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val start = c.timeInMillis
        c.add(Calendar.MONTH, 1)
        return Pair(start, c.timeInMillis - 1)
    }

    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/** The name of week day [day], numbered as Calendar.DAY_OF_WEEK: 1 = Sunday .. 7 = Saturday. */
fun Context.getWeek(day: Int): String = resources.getStringArray(R.array.module_money_management_week)[day - 1]
