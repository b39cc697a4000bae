/*
 * Folds a direct-mail switch result into the view model's state by setting the loading flag and,
 * on success, the switch of the matching menu item.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.update
import app.shared.Result2

internal fun TalbeLiaViewModel.applyDirectMailResult(result: Result2<Boolean>) {
    when (result) {
        is Result2.Loading -> _state.update { it.copy(isLoading = true) }
        is Result2.Error -> _state.update { it.copy(isLoading = false) }
        is Result2.Content -> _state.update {
            it.copy(
                isLoading = false,
                itemMenu = getSubCategoryItems().map { item: SubCategoryItemUI ->
                    val isDirectMail = item.menuId == "menuid_303" ||
                        item.menuId == "menuid_conf_app_directmail" ||
                        item.pathOrLink.contains("conf_app_directmail")
                    if (isDirectMail) item.copy(isSwitchOn = result.content) else item.copy()
                }
            )
        }
    }
}
