package com.sy.module_money_management.util

import com.sy.module_money_management.db.datasheet.JiZhangEntity
import java.math.BigDecimal

object JiZhangUtils {
    /** The income total and the expense total of [list], in decimal so that 0.1 + 0.2 shows 0.3. */
    fun calcIncomeExpense(list: List<JiZhangEntity>): Pair<BigDecimal, BigDecimal> = Pair(
        list.filter { it.isIncome }.sumOf { it.num.toBigDecimal() },
        list.filter { !it.isIncome }.sumOf { it.num.toBigDecimal() })
}
