/*
 * Rewrites the status label of two specific sub-category menus from the registration flags passed
 * in. For each flag, "1" selects the registered string and any other non-null value selects the
 * register string, while every other menu passes through as it is. The change runs inside
 * uiState.update, so it is computed from the current state and retried if that state changes
 * meanwhile.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.R
import kotlinx.coroutines.flow.update
import app.home.misc.SnsUpdateState

internal class HandleUpdateRegisterAction(
    private val viewModel: LinkInformationViewModel,
){

    operator fun invoke(
        registrationInfo: SnsUpdateState.UpdateStateRegister
    ) {
        viewModel.uiState.update { state ->
            val newSubCategories = state.snsDataContentUI?.subCategoryItemMenus?.map {
                // Menus whose flag is missing keep their current label
                val menuName = when (it.menuId) {
                    "menuid_204" -> {
                        registrationInfo.registeredWithPCR?.let { flag ->
                            if (flag == "1") viewModel.context.getString(R.string.link_information_registered) else viewModel.context.getString(R.string.link_information_register)
                        } ?: return@map it
                    }
                    "menuid_203" -> {
                         registrationInfo.registeredWithAntigen?.let { flag ->
                            if (flag == "1") viewModel.context.getString(R.string.link_information_registered) else viewModel.context.getString(R.string.link_information_register)
                        } ?: return@map it
                    }
                    else -> {return@map it}
                }
                it.copy(menuStatus = menuName)
            }

            // If snsDataContentUI is null, both values stay null and the state is copied
            // unchanged.
            val ui = state.snsDataContentUI?.copy(subCategoryItemMenus = newSubCategories)
            state.copy(
                snsDataContentUI = ui
            )
        }
    }

}
