/*
 * Robolectric tests of VideoPlayList against the server from StandInServer. Each call gets a
 * listener that appends "start", the success value or "fail " plus the message to events, and
 * await then runs the main looper until two events have arrived. The tests check a list fetch
 * followed by a path lookup, the failure for an unknown vid, and that a destroyed owner receives
 * nothing after its start event.
 */
package com.dorvevo.common.mvvm.videoapi

import android.os.Looper
import androidx.activity.ComponentActivity
import com.fenghuajueli.lib_data.entity.VideoResponseListEntity
import com.fenghuajueli.libbasecoreui.listener.BaseCallBackListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayListTest {
    /**
     * Shared by every listener in a test; it is cleared between the two calls of the first test.
     */
    private val events = mutableListOf<Any?>()
    private val url = "http://video-service.example/media/bilibili_BV1RM411W7Nn.mp4"

    private fun <T> listener() = object : BaseCallBackListener<T> {
        override fun onHandlerStart() { events += "start" }
        override fun onSuccess(value: T) { events += value }
        override fun onFailed(msg: String) { events += "fail $msg" }
    }

    /**
     * Stops at two events, a start and one answer, or at the timeout; idling the main looper runs
     * whatever has been posted to it.
     */
    private fun await(ms: Long = 5000) {
        val end = System.currentTimeMillis() + ms
        while (events.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun server() { StandInServer.start() }

    @Test
    fun listAndPathAnswer() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        VideoPlayList.getVideoList(owner, "1", 2, listener())
        await()
        // The result is events[1]; the test checks the first item's vid and the second item's
        // title.
        assertEquals("start", events[0])
        assertEquals(listOf("bilibili_BV1RM411W7Nn", "黄金暴跌这不就来了吗？"),
            (events[1] as VideoResponseListEntity).data.let { listOf(it[0].vid, it[1].title) })
        events.clear()
        // This call takes no owner, unlike the one in destroyedOwnerGetsNoAnswer.
        VideoPlayList.getRealVideoPath("bilibili_BV1RM411W7Nn", listener())
        await()
        // The whole list is compared, so any extra callback would fail the test.
        assertEquals(listOf("start", url), events)
    }

    @Test
    fun unknownVidFails() {
        VideoPlayList.getRealVideoPath("nope", listener())
        await()
        assertEquals("start", events[0])
        // The failure message is expected to start with the HTTP status, here 404.
        assertTrue(events[1].toString(), events[1].toString().startsWith("fail HTTP 404"))
    }

    @Test
    fun destroyedOwnerGetsNoAnswer() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        VideoPlayList.getRealVideoPath(controller.get(), "bilibili_BV1RM411W7Nn", listener())
        controller.destroy()
        // A shorter wait, since success is the absence of a second event.
        await(1500)
        assertEquals(listOf("start"), events)
    }
}
