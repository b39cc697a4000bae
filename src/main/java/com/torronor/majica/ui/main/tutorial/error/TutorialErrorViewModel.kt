/*
 * Loads the warning message through the cooperation interactor and publishes either the first
 * result with its notice, or the error text as an event. It also saves downloaded tutorial image
 * paths through userInteractor.
 */
package com.torronor.majica.ui.main.tutorial.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.Notice
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.model.Resource
import me.prilarel.domain.pojo.WarningMessage

class TutorialErrorViewModel(
    private val cooperationInteractor: CooperationInteractor,
) : BaseApiViewModel() {

    /**
     * Kept as a single-shot event so an error is not sent to observers again, for example after a
     * rotation.
     */
    private val mutableErrorEvent = SingleLiveEvent<Resource<String>>()
    val errorEvent: LiveData<Resource<String>> = mutableErrorEvent

    private val mutableWarning = MutableLiveData<Pair<WarningMessage?, Notice?>>()
    val warningLiveData: LiveData<Pair<WarningMessage?, Notice?>> = mutableWarning

    fun retryLoad() {
        callApi(cooperationInteractor.warningMessage,
            onError = {
                mutableErrorEvent.value = Resource(it.errorMessage)
            },
            onValueSuccess = {
                mutableWarning.value = Pair(it.results.firstOrNull(), it.notice)
            })
    }

    fun cacheTutorialImages(imageTutorial: List<String>) {
        userInteractor.saveListCacheImage(imageTutorial)
    }
}
