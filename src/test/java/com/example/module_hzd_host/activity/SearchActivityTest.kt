/*
 * Robolectric tests of SearchActivity: a keyword search against StandInServer filters article
 * titles and opens a result, and a blank keyword is refused with a toast while the list stays
 * empty.
 */
package com.example.module_hzd_host.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.R
import com.example.module_hzd_host.adapter.WenzhangAdapter
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Lazy, so the server is started before the activity is built; JUnit makes a new instance, and
     * so a new activity, for each test.
     */
    private val activity by lazy {
        StandInServer.start()
        Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }
    private val rv by lazy { activity.findViewById<RecyclerView>(R.id.rvZx) }

    /**
     * Sets the keyword field and taps the search view.
     */
    private fun search(keyword: String) {
        activity.findViewById<EditText>(R.id.etKeyword).setText(keyword)
        activity.findViewById<View>(R.id.tvSearch).performClick()
    }

    @Test
    fun keywordFiltersTitlesAndOpensResult() {
        search("大全")
        settle { rv.adapter!!.itemCount > 0 }
        // Both titles contain the keyword; the order is the adapter's.
        assertEquals(listOf("金融知识大全（最全整理版，必须收藏）", "金融知识大全！干货收藏！"),
            (rv.adapter as WenzhangAdapter).data.map { it.title })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("金融知识大全！干货收藏！", web.getStringExtra("name"))
        assertEquals("https://mp.weixin.qq.com/s/NXo3bng-MFztKuDw2PRCoQ", web.getStringExtra("url"))
    }

    @Test
    fun emptyKeywordIsRefused() {
        // Spaces only: refused with the toast, so the keyword is evidently trimmed before the
        // check.
        search("  ")
        assertEquals("请输入搜索关键词", latestToast())
        assertEquals(0, rv.adapter!!.itemCount)
    }
}
