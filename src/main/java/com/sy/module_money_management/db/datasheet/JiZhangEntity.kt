package com.sy.module_money_management.db.datasheet

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One record. It belongs to a default ledger when [zhangBenType] is 0–6 (then [ledgerId] is 0), or to
 * the custom ledger [ledgerId] when [zhangBenType] is -1. [incomeExpenseTime] is its day (local
 * midnight); [iconName] is its category's drawable id. An id of 0 means it is not saved yet.
 */
@Entity(tableName = "jizhang")
data class JiZhangEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var zhangBenType: Int = -1,
    var ledgerId: Long = 0,
    var isIncome: Boolean = false,
    var iconName: String = "",
    var num: Double = 0.0,
    var remarks: String = "",
    var incomeExpenseTime: Long = 0,
) : Serializable
