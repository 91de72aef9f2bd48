package com.sy.module_money_management.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list that never scrolls itself, for a list nested in a scrolling one. */
class DisableSrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
