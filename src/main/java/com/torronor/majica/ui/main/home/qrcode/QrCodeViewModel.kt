package com.torronor.majica.ui.main.home.qrcode

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.Pass

/** Gives the QR screen the pass stored with the home card rank, whose qr holds the code and texts. */
class QrCodeViewModel : BaseApiViewModel() {

    fun getPass(): Pass? = userInteractor.getHomeCardRank()
}
