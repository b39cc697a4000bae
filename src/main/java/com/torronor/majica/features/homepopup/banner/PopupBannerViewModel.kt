/*
 * The banner popup's view model, which adds nothing to BaseViewModel.
 */
package com.torronor.majica.features.homepopup.banner

import com.torronor.majica.core2.base.BaseViewModel

class PopupBannerViewModel : BaseViewModel()
