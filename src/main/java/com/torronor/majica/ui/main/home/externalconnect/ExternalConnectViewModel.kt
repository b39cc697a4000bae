package com.torronor.majica.ui.main.home.externalconnect

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

/**
 * The view model of ExternalConnectFragment, written from its caller: when the member ticks the
 * acceptance box, the connection's label (the "key_label" argument given with the
 * "key_external_info" note, as MainActivity opens it with the label) is saved as accepted, so
 * the note is not shown for it again (MainViewModel.isLabelExternalConnectAccepted).
 */
class ExternalConnectViewModel : BaseApiViewModel() {

    fun onAcceptChecked() {
        arguments.getString(KEY_LABEL)?.let { userInteractor.saveAcceptedLabelExternalConnect(it) }
    }

    private companion object {
        const val KEY_LABEL = "key_label"
    }
}
