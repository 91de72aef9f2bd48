package com.example.module_hzd_host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background answers arrive meanwhile), for 10 s at most. */
fun settle(done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    } while (System.currentTimeMillis() < end)
}

/** Taps the last view under [root] whose text is [text]. */
fun click(root: View, text: String) =
    arrayListOf<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.last().performClick()

/** The texts a user sees below [view], in layout order: text views and Compose text. */
fun screenText(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> composeText(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}

private fun composeText(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { composeText(it) }
