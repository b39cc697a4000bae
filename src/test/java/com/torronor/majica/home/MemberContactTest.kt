/*
 * Signs in, navigates straight to the link information screen and on to the clinic registration
 * form, then types a clinic name, ticks the checkbox and submits. The test passes when the app is
 * back on the link screen and the server's member record holds that name.
 */
package com.torronor.majica.home

import app.navigation.ActionLinkInformationToMemberContact
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.navigator.args.MyPageMenuArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contact-lens clinic registered from the SNS/link information screen (pdl/hospitals/update). */
@RunWith(RobolectricTestRunner::class)
class MemberContactTest {
    @Test
    fun clinicRegistered() {
        val s = SignedIn.signIn()
        try {
            // Acquiring a client makes Android start the provider under this authority if one is
            // registered. The client itself is not used, so it is closed at once.
            s.activity.contentResolver.acquireContentProviderClient("com.torronor.majica.com.squareup.picasso")?.close()
            s.nav.navigate(app.home.navigation.ActionHomeToLinkInformationDirections(MyPageMenuArgs()))
            SignedIn.idle()
            assertEquals(R.id.linkInformationFragment, s.nav.currentDestination?.id)
            s.nav.navigate(ActionLinkInformationToMemberContact(false, ""))
            SignedIn.idle()
            assertEquals(R.id.memberContactFragment, s.nav.currentDestination?.id)
            assertTrue(startX(s.view(R.id.tvExplain)) > 0)
            s.type(R.id.edtHospitalName, "新宿コンタクト眼科")
            s.click(R.id.checkbox)
            s.click(R.id.buttonConfirmAndRegister)
            // Registered: back on the link information screen, the clinic held by the server.
            assertEquals(R.id.linkInformationFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"hospital\":\"新宿コンタクト眼科\""))
        } finally {
            s.server.stop()
        }
    }
}
