package com.torronor.majica.ui.main.home.menu.versionandlicense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.App
import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of VersionAndLicenseFragment, written from its caller: the app's version name
 * the screen shows.
 */
class VersionAndLicenseViewModel : CoreViewModel() {
    val versionCode: LiveData<String> = MutableLiveData(
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName.orEmpty()
    )
}
