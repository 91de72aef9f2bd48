/*
 * Robolectric tests of PolicyActivity, opened through its own start method so that the activity
 * receives the same intent extras as in the app. content waits until the policy text has been
 * filled in. One test follows city taps and the back view; the other checks the text, header and
 * cover image for each of the four titles.
 */
package com.example.module_hzd_host.activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.R
import com.example.module_hzd_host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {
    private fun open(title: String): PolicyActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PolicyActivity.start(from, title)
        // The intent PolicyActivity.start sent from the launcher is taken from the queue and used
        // to build the activity under test.
        return Robolectric.buildActivity(PolicyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun content(a: PolicyActivity): String {
        val tv = a.findViewById<TextView>(R.id.tv_content)
        settle { tv.text.isNotEmpty() }
        return tv.text.toString()
    }

    @Test
    fun housePolicyFollowsTappedCityAndBackCloses() {
        val a = open("买房政策")
        // The first city is selected by default, so the text begins with its name.
        assertTrue(content(a).startsWith("北京买房政策"))
        val rv = a.findViewById<RecyclerView>(R.id.rv_cities)
        val cell = { i: Int -> rv.findViewHolderForAdapterPosition(i)!!.itemView as TextView }
        assertEquals("上海", cell(1).text)
        cell(1).performClick()
        assertTrue(content(a).startsWith("上海买房政策"))
        // Only the tapped cell is selected afterwards.
        assertTrue(cell(1).isSelected && !cell(0).isSelected)
        a.findViewById<TextView>(R.id.iv_back).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun eachTitleGivesItsTypeAndCover() {
        mapOf(
            "买房政策" to R.drawable.module_policy_xk_img_house, "买车政策" to R.drawable.module_policy_xk_img_car,
            "上学政策" to R.drawable.module_policy_xk_img_school, "养老政策" to R.drawable.module_policy_xk_img_aged
        ).forEach { (title, img) ->
            val a = open(title)
            // Each title opens on the first city with its own policy type.
            assertTrue(content(a).startsWith("北京" + title))
            assertEquals(title, a.findViewById<TextView>(R.id.tv).text)
            // createdFromResId tells which drawable resource the cover was loaded from.
            assertEquals(img, shadowOf(a.findViewById<ImageView>(R.id.iv_cover).drawable).createdFromResId)
        }
    }
}
