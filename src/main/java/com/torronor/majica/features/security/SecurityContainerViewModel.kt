/*
 * Stores the chosen SubCategoryItemUI in the SavedStateHandle, so it is saved and restored with
 * the view model's saved state.
 */
package com.torronor.majica.features.security

import androidx.lifecycle.SavedStateHandle

import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.security.listmethod.SubCategoryItemUI

class SecurityContainerViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Returns null until set, and each read or write goes through the handle under one fixed key.
     */
    var state: SubCategoryItemUI?
        get() = savedStateHandle.get<SubCategoryItemUI>("com.torronor.majica.features.security.SecurityContainerViewModel.state")
        set(value) {
            savedStateHandle.set("com.torronor.majica.features.security.SecurityContainerViewModel.state", value)
        }

}
