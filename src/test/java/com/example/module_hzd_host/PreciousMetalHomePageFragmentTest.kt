/*
 * Robolectric tests of PreciousMetalHomePageFragment hosted alone in a plain AppCompatActivity and
 * served by StandInServer. They cover the tip text, the gold price list, the article list and the
 * pages its clicks open; the fallback to sample prices when the gold service refuses the key; and
 * the tip timer, which must advance once per period after the view is rebuilt and stop when the
 * fragment is removed. The helpers share no state: each test calls open for a fresh activity.
 */
package com.example.module_hzd_host

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.activity.MoreZxActivity
import com.example.module_hzd_host.activity.SearchActivity
import com.example.module_hzd_host.adapter.GoldPriceAdapter
import com.example.module_hzd_host.utils.TXSJApiManager
import com.example.module_ui_compose.widget.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PreciousMetalHomePageFragmentTest {
    private fun open(): View {
        TXSJApiManager.baseUrl = StandInServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PreciousMetalHomePageFragment()
        // commitNow makes the fragment's view exist before requireView is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Waits until the price adapter holds two rows before reading its data.
     */
    private fun gold(view: View) = view.findViewById<RecyclerView>(R.id.rvGold).let { rv ->
        settle { rv.adapter?.itemCount == 2 }
        (rv.adapter as GoldPriceAdapter).data
    }

    @Test
    fun showsTipPricesTopArticlesAndOpensPages() {
        val view = open()
        val tip = view.findViewById<TextView>(R.id.tvMessage)
        settle { tip.text.isNotEmpty() }
        assertTrue(tip.text.contains("轻拿轻放"))
        assertEquals(listOf("au9999" to 731.5, "au9995" to 730.2), gold(view).map { it.code to it.latestprice })
        val zx = view.findViewById<RecyclerView>(R.id.rvZx)
        settle { zx.adapter?.itemCount == 3 && "au9999 最新价 731.5" in screenText(view) }
        assertEquals(3, zx.adapter!!.itemCount)
        assertTrue(screenText(view).containsAll(listOf("au9999 最新价 731.5", "更新时间 2026-12-17 15:30:00")))

        // Position 1 is the second article; its name and url extras are checked next.
        zx.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The same shadow is polled three times, and each nextStartedActivity removes the intent
        // it returns, so the checks follow the click order.
        val started = shadowOf(view.context as AppCompatActivity)
        val web = started.nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("六十个金融基础知识集锦（建议收藏）", web.getStringExtra("name"))
        assertEquals("https://mp.weixin.qq.com/s/6aNJz_BTTI9UklZQeRM9Vg", web.getStringExtra("url"))
        view.findViewById<View>(R.id.ivMore).performClick()
        assertEquals(MoreZxActivity::class.java.name, started.nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.rlSearch).performClick()
        assertEquals(SearchActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun errorCodeFallsBackToSamplePrices() {
        val key = TXSJApiManager.apiKey
        // apiKey lives in a shared object, so the finally block restores it for later tests.
        TXSJApiManager.apiKey = "wrong" // the gold service refuses it and answers 230
        try {
            val gold = gold(open())
            assertEquals(listOf("au9999", "au9995"), gold.map { it.code })
            // Sample rows are marked "off" and carry a low price between 720 and 725.
            assertTrue(gold.all { it.status == "off" && it.lowprice in 720.0..725.0 })
        } finally {
            TXSJApiManager.apiKey = key
        }
    }

    @Test
    fun tipTurnsOncePerPeriodWithANewViewAndStopsWithTheFragment() {
        // Threads present before open are excluded, so single finds exactly the one
        // java.util.Timer thread the fragment starts.
        val before = Thread.getAllStackTraces().keys
        val fragment = FragmentManager.findFragment<PreciousMetalHomePageFragment>(open())
        val timer = (Thread.getAllStackTraces().keys - before).single { it.name.startsWith("Timer-") }
        // Detaching and attaching destroys and rebuilds the view while the fragment stays.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        // index is private, so it is read by reflection.
        val index = fragment.javaClass.getDeclaredField("index").apply { isAccessible = true }
        Thread.sleep(200)
        settle { true } // the new view's first tip
        val first = index.getInt(fragment)
        val end = System.currentTimeMillis() + 5200
        settle { System.currentTimeMillis() > end }
        // Exactly one advance within 5.2 s: with first = 9 the expected value is 0, and a second
        // tick in that time would fail.
        assertEquals((first + 1) % 10, index.getInt(fragment))
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        settle { true } // lets Compose finish its work before the next test
        // Removing the fragment must end the timer thread within 2 s.
        timer.join(2000)
        assertFalse(timer.isAlive)
    }
}
