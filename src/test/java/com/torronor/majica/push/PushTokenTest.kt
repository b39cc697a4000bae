package com.torronor.majica.push

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The push token the main activity hands its view model at start is registered with the
 * server for the member as soon as they sign in (contents/mobilebackend/update).
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun pushTokenIsRegisteredForTheSignedInMember() {
        val s = SignedIn.signIn()
        try {
            val token = FirebaseMessaging.getInstance().token.result
            fun serverToken() = JsonParser.parseString(s.readout("member?tel=" + SignedIn.TEL)).asJsonObject.get("deviceToken")?.takeUnless { it.isJsonNull }?.asString
            // The launch before sign-in kept the token; the in-app sign-in (no reopen) sends it.
            // The registration runs on the app's IO threads: idled until it has answered.
            SignedIn.idleUntil("the token on the server") { serverToken() == token }
            assertEquals(token, serverToken())
        } finally {
            s.server.stop()
        }
    }
}
