/*
 * Reserves height px below each item and paints a bar of that height into the gap under each
 * visible child but the last.
 */
package com.example.module_hzd_host.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A line of [height] px in [color] between items. */
class CustomDividerItemDecoration(private val height: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The last visible child gets no bar, though getItemOffsets still reserves its space.
        for (i in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(i).bottom.toFloat()
            c.drawRect(0f, bottom, parent.width.toFloat(), bottom + height, paint)
        }
    }
}
