/*
 * Checks access-token storage on a signed-in session. The token is read through the DI graph, a
 * member request must succeed, and the data-store file must hold bytes that do not contain the
 * token text. Saving null must then read back as no token and make the member request fail, while
 * the app stays on home.
 */
package com.torronor.majica.data

import androidx.datastore.dataStoreFile
import app.di2.ApplicationComponent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.torronor.majica.App
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Token storage as the program's DI builds it: the access token that the sign-in saves is kept
 * encrypted on disk and sent on the member's next requests; saving none reads back as no token.
 */
@RunWith(RobolectricTestRunner::class)
class TokenStorageTest {

    @Test
    fun signedInTokenIsStoredEncryptedSentAndCleared() {
        val s = SignedIn.signIn()
        try {
            val app = RuntimeEnvironment.getApplication() as App
            val repository = ((app.generatedComponent() as ApplicationComponent).okHttpProvider.get())
            val token = runBlocking { repository.accessToken().first().get() }!!.accessToken!!
            val members = ApplicationComponent.createMembersInfoRepository(app.generatedComponent() as ApplicationComponent)
            assertTrue(runBlocking { members.getMembersInfo() } is Ok)
            // ISO-8859-1 maps each byte to exactly one character, so a plain substring search can
            // look for the token in the raw file.
            val onDisk = app.dataStoreFile("access_token_local").readBytes().toString(Charsets.ISO_8859_1)
            assertTrue(onDisk.isNotEmpty())
            assertFalse(onDisk.contains(token))

            // Clearing is done through the same instance that read the token, so the reads below
            // see its effect.
            runBlocking { repository.saveAccessToken(null) }
            assertNull(runBlocking { repository.accessToken().first().get() })
            assertTrue(runBlocking { members.getMembersInfo() } is Err)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        } finally {
            // The server belongs to the signed-in session and is stopped even when an assertion
            // fails.
            s.server.stop()
        }
    }
}
