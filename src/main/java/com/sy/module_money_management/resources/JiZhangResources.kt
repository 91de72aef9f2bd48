/*
 * Resource tables keyed by drawable ids that pair each ledger or category icon with how it is
 * shown. The ledger list is indexed by ledger number, so entry i is the image of ledger i. Income
 * and expense each have two maps with the same keys: one gives the icon's colour as a hex string,
 * the other its name as a string resource, so one icon looks up both. mapOf keeps insertion order,
 * so walking either map of a kind gives the categories in the same order.
 */
package com.sy.module_money_management.resources

import com.sy.module_money_management.R

/** The images of the seven default ledgers, in ledger order (0–6). */
val jiZhangTypeIconWithText = listOf(
    R.drawable.module_money_management_ledger_0,
    R.drawable.module_money_management_ledger_1,
    R.drawable.module_money_management_ledger_2,
    R.drawable.module_money_management_ledger_3,
    R.drawable.module_money_management_ledger_4,
    R.drawable.module_money_management_ledger_5,
    R.drawable.module_money_management_ledger_6,
)

/** Income categories: icon to its colour, and icon to its name. */
val shouRuIcons = mapOf(
    R.drawable.module_money_management_ic_gongzi to "#FFCDD2",
    R.drawable.module_money_management_ic_jiangjin to "#FFE0B2",
    R.drawable.module_money_management_ic_licai to "#C8E6C9",
)
/**
 * Same keys, in the same order, as shouRuIcons; an icon added to one map needs an entry in the
 * other, or its lookup there gives null.
 */
val shouRuIconsWithText = mapOf(
    R.drawable.module_money_management_ic_gongzi to R.string.module_money_management_gongzi,
    R.drawable.module_money_management_ic_jiangjin to R.string.module_money_management_jiangjin,
    R.drawable.module_money_management_ic_licai to R.string.module_money_management_licai,
)

/** Expense categories: icon to its colour, and icon to its name. */
val zhiChuIcons = mapOf(
    R.drawable.module_money_management_ic_canyin to "#BBDEFB",
    R.drawable.module_money_management_ic_jiaotong to "#E1BEE7",
    R.drawable.module_money_management_ic_gouwu to "#B2EBF2",
    R.drawable.module_money_management_ic_yule to "#F8BBD0",
)
/**
 * Same keys, in the same order, as zhiChuIcons; the two maps must change together.
 */
val zhiChuIconsWithText = mapOf(
    R.drawable.module_money_management_ic_canyin to R.string.module_money_management_canyin,
    R.drawable.module_money_management_ic_jiaotong to R.string.module_money_management_jiaotong,
    R.drawable.module_money_management_ic_gouwu to R.string.module_money_management_gouwu,
    R.drawable.module_money_management_ic_yule to R.string.module_money_management_yule,
)
