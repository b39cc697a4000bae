/*
 * Handles an UpdateSnsStarted event by marking the contact as registered: the flag is set true,
 * the menuid_201 item gets the registered_changed label, and other items stay unchanged. If
 * snsDataContentUI is null, it stays null.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.R
import kotlinx.coroutines.flow.update
import app.home.misc.SnsUpdateState

suspend fun LinkInformationViewModel.handleUpdateContactLenAction(it: SnsUpdateState.UpdateSnsStarted) {
    uiState.update { previous ->
        val subCategoryItemMenus = previous.snsDataContentUI?.subCategoryItemMenus?.map { category ->
            if (category.menuId == "menuid_201") {
                category.copy(menuStatus = context.getString(R.string.registered_changed))
            } else {
                category
            }
        }
        previous.copy(
            snsDataContentUI = previous.snsDataContentUI?.copy(
                isRegisterMemberContact = true,
                subCategoryItemMenus = subCategoryItemMenus
            )
        )
    }
}
