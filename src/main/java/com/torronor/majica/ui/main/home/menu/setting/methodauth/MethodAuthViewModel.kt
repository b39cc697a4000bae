package com.torronor.majica.ui.main.home.menu.setting.methodauth

import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.Authentication
import me.prilarel.domain.pojo.MethodAuthData

/**
 * The view model of SettingMethodAuthFragment, written from its caller: the ways to authenticate a
 * payment (position 0 the password, 1 biometrics; the row's typeSetting is its position), the one
 * stored as chosen, and saving a new choice.
 */
class MethodAuthViewModel : BaseApiViewModel() {

    fun getAuthentication(): Authentication? = userInteractor.getAuthentication()

    fun getSelectedType(): Int = userInteractor.getSettingMethodAuth()

    fun getMethodAuthList(): List<MethodAuthData> {
        val selected = getSelectedType()
        val biometricTitle = getAuthentication()?.touchId?.title
            ?: resourceUtil.getString(R.string.method_auth_biometric)
        return listOf(resourceUtil.getString(R.string.method_auth_password), biometricTitle)
            .mapIndexed { type, title -> MethodAuthData(title = title, selected = type == selected, typeSetting = type) }
    }

    fun saveAuthMethod(type: Int) {
        userInteractor.saveSettingMethodAuth(type)
    }
}
