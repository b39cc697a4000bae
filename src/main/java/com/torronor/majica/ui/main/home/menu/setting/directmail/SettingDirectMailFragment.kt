/*
 * Shows the direct-mail setting as a switch, tracks each toggle and saves the switch state.
 * bindViewModel fills the switch once the stored setting arrives, then reveals the layout.
 * initView watches updateDone to confirm and close, reports toggles to two tracking calls and
 * saves on button press.
 */
package com.torronor.majica.ui.main.home.menu.setting.directmail

import android.widget.LinearLayout
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.animateVisible
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.CustomSwitchView
import com.torronor.majica.ui.view.SwitchListener
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class SettingDirectMailFragment : BaseApiFragment<SettingDirectMailViewModel>() {

    @BindView(R.id.btn_save)
    lateinit var btnSave: MaterialButton

    @BindView(R.id.sw_receive_direct_mail)
    lateinit var vChbMenuSettingDirectMail: CustomSwitchView

    @BindView(R.id.ll_direct_mail)
    lateinit var vLayoutSettingDirectMail: LinearLayout

    override val layoutResId: Int = R.layout.fragment_setting_direct_mail
    override val screenName: String = "conf_app_directmail"

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.settingResult.observeNonNull(viewLifecycleOwner) {
            // Only an explicit true checks the switch; a false or null flag leaves it unchecked.
            vChbMenuSettingDirectMail.setChecked(
                currentValue = it.directmailflg == true,
            )
            // The settings block appears only after the stored value arrives, so the user never
            // sees the switch before it is set.
            vLayoutSettingDirectMail.animateVisible()
        }
    }

    override fun initView() {
        super.initView()
        // updateDone fires once the save request has succeeded.
        viewModel.updateDone.observeNonNull(viewLifecycleOwner) {
            showFlashMsg(R.string.title_flash_msg_setting_direct_mail_success)
            appActivityNavigator.back()
        }

        vChbMenuSettingDirectMail.switchListener = object : SwitchListener {
            override fun onSwitch(isChecked: Boolean) {
                // Both branches send the same event name, differing only in "ON" or "OFF", and
                // build the matching item for the second tracker.
                val eventPair = if (isChecked) {
                    sendTrackingAA("tap_DM", mapOf("toggle_state" to "ON"), true)
                    PopinfoEventItem("toggle_state", "ON")
                } else {
                    sendTrackingAA("tap_DM", mapOf("toggle_state" to "OFF"), true)
                    PopinfoEventItem("toggle_state", "OFF")
                }
                sendTrackingAlnovan("dmsetting.toggle", listOf(eventPair))
            }

        }
        btnSave.setDebouncedClickListener {
            // The flag is sent as the string form of isChecked(), for example "true" when the
            // switch is on.
            viewModel.updateDirectMail(vChbMenuSettingDirectMail.isChecked().toString())
        }
    }
}
