package com.torronor.majica

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.auth.AuthScreens
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The program's start, hosted by Robolectric: the manifest's Application, then the launcher activity,
 * with the stand-in server running. Prints the texts on the screen and writes target/start.png.
 * Run by the README's start command (`mvn -B test -Dtest=StartProgram`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("majica.base_url", server.baseUrl())
            System.setProperty("majica.instagram_url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        // The manifest's Application is already up; the launcher comes from the manifest too.
        val app = RuntimeEnvironment.getApplication()
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // Android makes the manifest's providers at start, Robolectric only when asked: androidx.startup's
        // runs the app's initializers.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // The sign-in entry with its tutorial's page drawn (an image of the caution statement the start fetched), the pager at rest.
        SignedIn.idleUntil("the tutorial's page drawn") {
            val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
            pager != null && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && AuthScreens.allViews(pager)
                .any { it.id == R.id.img_tutorial && it.isShown && (it as ImageView).drawable != null }
        }
        val root = activity.window.decorView
        println("== Screen texts")
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Window written to target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
