package com.torronor.majica.push

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.torronor.majica.SignedIn
import com.torronor.majica.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 11: the push token the main activity hands its view model at start is registered with the
 * server for the signed-in member (contents/mobilebackend/update).
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun pushTokenIsRegisteredForTheSignedInMember() {
        val s = SignedIn.signIn()
        try {
            val token = FirebaseMessaging.getInstance().token.result
            fun serverToken() = JsonParser.parseString(s.readout("member?tel=" + SignedIn.TEL)).asJsonObject.get("deviceToken")?.takeUnless { it.isJsonNull }?.asString
            // The launch before sign-in only kept the token: the server holds the sign-in's own value.
            assertNotEquals(token, serverToken())
            // The next start of the app, signed in: the token reaches the server.
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java, Intent(app.packageManager.getLaunchIntentForPackage(app.packageName))).setup()
            // The registration runs on the app's IO threads: idled until it has answered (or a few rounds).
            repeat(5) { if (serverToken() != token) SignedIn.idle() }
            assertEquals(token, serverToken())
        } finally {
            s.server.stop()
        }
    }
}
