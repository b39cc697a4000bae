package com.torronor.majica.ui.main.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

/**
 * The older tutorial's pages: the tutorial images the splash screen downloaded and cached
 * (userInteractor's cache image list), published once the view is created.
 */
class TutorialViewModel : BaseApiViewModel() {

    private val mutableTutorialImages = MutableLiveData<List<String>>()
    val tutorialImages: LiveData<List<String>> get() = mutableTutorialImages

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        mutableTutorialImages.value = userInteractor.getListCacheImage().filterNotNull()
    }
}
