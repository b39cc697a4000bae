package com.torronor.majica.mypage

import android.view.View
import com.torronor.majica.tap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * My page's member info (password, then the biometric prompt) loads the member
 * (pdl/members/information); a postcode with two addresses opens the pick list (contents/areas/address),
 * the pick fills prefecture and city, and the change is saved (pdl/members/update). A katakana name in
 * latin letters shows its error when the field is left.
 */
@RunWith(RobolectricTestRunner::class)
class EditMemberInfoTest {
    @Test
    fun memberInfoEditedWithAddressPick() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "会員情報")
            assertTrue(startX(s.view(R.id.textInputPassword)) > 0)
            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            SignedIn.idle()
            assertEquals(R.id.updateMemberInfoFragment, s.nav.currentDestination?.id)
            assertEquals("会員", s.view<EditText>(R.id.editTextLastNameKanji).text.toString())
            assertTrue(startX(s.view(R.id.textInputLayoutLastNameKanji)) > 0)

            // Wrong input: latin letters in the katakana last name; leaving the field shows its error.
            s.type(R.id.editTextLastNameKatakana, "abc")
            s.view<View>(R.id.editTextFirstNameKatakana).requestFocus()
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.member_info_format_last_name_katakana_error),
                s.view<TextInputLayout>(R.id.textInputLayoutLastNameKatakana).error)
            s.type(R.id.editTextLastNameKatakana, "ヤマダ")

            s.type(R.id.editTextPostalCode, "4520961")
            s.click(R.id.buttonSearchAddress)
            assertEquals(R.id.selectAddressFragment, s.nav.currentDestination?.id)
            // The second of the two addresses is picked.
            val list = s.view<RecyclerView>(R.id.recycler)
            assertEquals(2, list.adapter!!.itemCount)
            list.scrollToPosition(1)
            SignedIn.idle()
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("愛知県清須市春日町", row.findViewById<TextView>(R.id.textView)!!.text.toString())
            assertTrue(listOf(row, s.view<View>(R.id.text_header)).all { startX(it) > 0 })
            tap(row.findViewById<View>(R.id.button_select)!!)
            SignedIn.idle()
            assertEquals(R.id.updateMemberInfoFragment, s.nav.currentDestination?.id)
            assertEquals("清須市春日町", s.view<EditText>(R.id.editTextMunicipality).text.toString())

            s.type(R.id.editTextAddressRoomNumber, "1-2-3")
            s.click(R.id.buttonChangeInfo)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            val member = s.readout("member?tel=" + SignedIn.TEL)
            for (saved in listOf("\"lastNameKana\":\"ヤマダ\"", "\"zip1\":\"452\"", "\"pref\":\"愛知県\"", "\"city\":\"清須市春日町\"", "\"town\":\"1-2-3\"")) {
                assertTrue(member, saved in member)
            }
        } finally {
            s.server.stop()
        }
    }
}
