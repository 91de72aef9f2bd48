/*
 * Opens MoreZxActivity against StandInServer, waits for six articles, checks that tapping the last
 * one sends its name and url to the started activity, and that the back view finishes the
 * activity.
 */
package com.example.module_hzd_host.activity

import com.example.module_hzd_host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MoreZxActivityTest {
    @Test
    fun listsAllArticlesOpensOneAndCloses() {
        StandInServer.start()
        val activity = Robolectric.buildActivity(MoreZxActivity::class.java).setup().get()
        val rv = activity.binding.rvZx
        settle { rv.adapter?.itemCount == 6 }
        // Position 5 is the last of the six rows.
        rv.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("金融入门必备知识！", web.getStringExtra("name"))
        assertEquals("https://mp.weixin.qq.com/s/MeISf9EKFKHASYTpVC0vxQ", web.getStringExtra("url"))
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
