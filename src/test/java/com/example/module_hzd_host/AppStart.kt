package com.example.module_hzd_host

import android.graphics.Bitmap
import android.graphics.Canvas
import com.example.module_hzd_host.utils.TXSJApiManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The start, not a test (its name keeps it out of the test run): runs MainActivity under
 * Robolectric with the stand-in server, prints what the screen shows and saves
 * target/main-screen.png. `mvn test -Dtest=AppStart`; `-Dtab=记账` opens that tab first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        TXSJApiManager.baseUrl = StandInServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        System.getProperty("tab")?.let { click(root, it) }
        settle() // ten seconds: the answers come, the tip turns
        println("==== MainActivity shows:\n" + screenText(root).joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("==== screenshot: target/main-screen.png")
    }
}
