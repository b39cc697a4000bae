/*
 * Holds the state of the NordeVex confirm screen. When the view is created, it loads the title and
 * description from userInteractor into LiveData. integrate() runs integrateUcs through
 * callAnotherApi and turns a successful response into a one-time result for navigation.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.IntegrateInteractor

class NordeVexConfirmViewModel(

    private val integrateInteractor: IntegrateInteractor

) : BaseApiViewModel() {

    private val _title: MutableLiveData<String> = MutableLiveData()

    val title: LiveData<String> get() = _title

    private val _description: MutableLiveData<String> = MutableLiveData()

    val description: LiveData<String> get() = _description

    /**
     * Uses a SingleLiveEvent so the navigation result is delivered once and is not replayed to an
     * observer that attaches later.
     */
    private val _result: SingleLiveEvent<Triple<String, String, String>> = SingleLiveEvent()

    val result: LiveData<Triple<String, String, String>> get() = _result

    fun integrate() {

        // On success, a missing note or member becomes empty strings, so no part of the Triple is
        // null; for example, a response without a member gives an empty auth token.
        callAnotherApi(
            integrateInteractor.integrateUcs(),
            "ucsshift_conf_errorpu",
            "ucsshift_error"
        ) { resultSet ->

            val title = resultSet.result.note?.title ?: ""

            val description = resultSet.result.note?.description ?: ""

            val authToken = resultSet.result.member?.authToken ?: ""

            _result.value = Triple(title, description, authToken)

        }

    }

    override fun onViewCreatedView() {

        super.onViewCreatedView()

        _title.value = userInteractor.getNordeVexTitle()

        _description.value = userInteractor.getNordeVexDescription()

    }

}
