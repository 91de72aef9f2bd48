/*
 * Sets each cell's offsets from its column and row, with the spacings converted from dp to pixels
 * once.
 */
package com.example.module_hzd_host.recycleview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid, in dp: [horizontal] between columns, [vertical] between rows, [edge] around
 * the outside. Every cell gets the same width.
 */
class RecyclerViewItemDecoration(context: Context, horizontal: Int, vertical: Int, edge: Int) :
    RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val h = (horizontal * density).toInt()
    private val v = (vertical * density).toInt()
    private val e = (edge * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val n = (parent.layoutManager as GridLayoutManager).spanCount
        val pos = parent.getChildAdapterPosition(view)
        val col = pos % n
        // For 2 columns, h 16 and e 4: column 0 gets left 4 and right 8, and column 1 gets left 8
        // and right 4. The inner gap is then 16, and both cells lose 12.
        outRect.left = e + col * (h - 2 * e) / n
        outRect.right = e + (n - 1 - col) * (h - 2 * e) / n
        outRect.top = if (pos < n) e else v
        // Only the row holding the last item gets the bottom edge, and other rows get their gap
        // from the next row's top v.
        outRect.bottom = if (pos / n == (state.itemCount - 1) / n) e else 0
    }
}
