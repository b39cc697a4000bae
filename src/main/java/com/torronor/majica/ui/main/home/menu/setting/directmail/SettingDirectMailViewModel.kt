/*
 * Loads and saves the direct-mail flag. onViewCreatedView fetches the stored setting into
 * settingResult unless one is already held. updateDirectMail wraps the flag string in
 * DirectMailParam and signals updateDone after success.
 */
package com.torronor.majica.ui.main.home.menu.setting.directmail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.data.remote.params.DirectMailParam
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.SettingDirectMailResult

class SettingDirectMailViewModel(
    private val pdlInteractor: PdlInteractor,
) : BaseApiViewModel() {

    /**
     * LiveData hands its held value to any observer that starts later, so after one success this
     * keeps Unit for such observers.
     */
    private val mutableUpdateDone = MutableLiveData<Unit>()
    private val mutableSettingResult = MutableLiveData<SettingDirectMailResult>()
    val updateDone: LiveData<Unit> = mutableUpdateDone
    val settingResult: LiveData<SettingDirectMailResult> = mutableSettingResult

    fun updateDirectMail(directMailFlg: String) {
        val param = DirectMailParam(directMailFlg)
        callApi(
            singleApi = pdlInteractor.updateDirectMail(param),
            aaScreenName = "conf_app_directmail_error",
        ) {
            mutableUpdateDone.value = Unit
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // The fetch is skipped when a value is already held, so a recreated view reuses it. If the
        // server returns a null result, the value stays null and the next call fetches again.
        if (mutableSettingResult.value == null) {
            callApi(
                singleApi = pdlInteractor.settingDirectMail(),
                aaScreenName = "conf_app_directmail_error",
            ) { result ->
                mutableSettingResult.value = result.result
            }
        }
    }
}
