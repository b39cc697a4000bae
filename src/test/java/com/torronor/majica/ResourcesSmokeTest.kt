/*
 * Checks under Robolectric, with a bare Application in place of the app's own class, that the
 * app_name string resource reads "majica".
 */
package com.torronor.majica

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesSmokeTest {
    @Test
    fun appName() {
        val c: Context = RuntimeEnvironment.getApplication()
        // Any change to the app_name text fails this test.
        assertEquals("majica", c.getString(R.string.app_name))
    }
}
