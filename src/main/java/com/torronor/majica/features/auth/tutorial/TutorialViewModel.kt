package com.torronor.majica.features.auth.tutorial

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.core.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.CautionStatementRepository

/**
 * Tutorial pages: the images of the locally stored caution statement. A missing statement or a
 * failed read gives an empty list, which leaves the pager as it is.
 */
class TutorialViewModel(
    cautionStatementRepository: CautionStatementRepository
) : BaseViewModel() {

    val images: StateFlow<List<CautionStatementUI.TutorialsUi.ImageUi>> =
        cautionStatementRepository.getCautionStatementLocal()
            .map { result ->
                result.get()?.tutorials?.tutorials?.image.orEmpty().map { image ->
                    CautionStatementUI.TutorialsUi.ImageUi(path = image.path, linkUrl = image.linkUrl)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
