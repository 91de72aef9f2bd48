/*
 * Drives MainActivity against the StandInServer server: the home fragment shows prices and the tab
 * labels, the 记账 tab swaps which fragment is hidden, and each policy entry starts PolicyActivity
 * with its title.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.activity.PolicyActivity
import com.example.module_hzd_host.utils.TXSJApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun showsHomeSwitchesToJizhangAndOpensPolicies() {
        TXSJApiManager.baseUrl = StandInServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView

        // au9995 is the second price row, so seeing it means the price answer has been drawn.
        settle { "au9995" in screenText(root) }
        assertTrue(screenText(root).containsAll(listOf("au9999", "au9995", "首页", "记账")))
        // Fragment 1 is added at start but kept hidden.
        assertTrue(activity.supportFragmentManager.fragments[1].isHidden)

        click(root, "记账")
        settle { activity.supportFragmentManager.fragments[1].isVisible }
        assertTrue(activity.supportFragmentManager.fragments[0].isHidden)

        for (title in listOf("买房政策", "买车政策", "上学政策", "养老政策")) {
            click(root, title)
            // nextStartedActivity takes the intent out of the queue, so each loop pass sees only
            // its own start.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PolicyActivity::class.java.name, started.component!!.className)
            assertEquals(title, started.getStringExtra("title"))
        }
    }
}
