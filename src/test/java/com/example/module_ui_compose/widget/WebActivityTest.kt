/*
 * Opens WebActivity with name and url extras and checks that the title shows the name, the WebView
 * loads the url and the back view finishes the activity.
 */
package com.example.module_ui_compose.widget

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.example.module_ui_compose.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun showsTitleLoadsUrlAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("name", "金融入门必备知识！").putExtra("url", "https://example.com/a")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("金融入门必备知识！", activity.findViewById<TextView>(R.id.title).text)
        // lastLoadedUrl records the url passed to loadUrl.
        assertEquals("https://example.com/a", shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
