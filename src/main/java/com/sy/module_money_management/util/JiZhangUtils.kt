package com.sy.module_money_management.util

import com.sy.module_money_management.db.datasheet.JiZhangEntity

object JiZhangUtils {
    /** The income total and the expense total of [list]. */
    fun calcIncomeExpense(list: List<JiZhangEntity>): Pair<Double, Double> =
        Pair(list.filter { it.isIncome }.sumOf { it.num }, list.filter { !it.isIncome }.sumOf { it.num })
}
