/*
 * Handles taps on sub-category items. For the member-contact menu item, it clears the SNS update
 * when the member contact is already registered, and otherwise navigates to member contact entry.
 * Any other item opens its link.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.launch
import navigation.AppRoute
import scopes.fragmentScope
import app.home.misc.SnsUpdateState

internal class LinkInformationAdapterClick(private val fragment: LinkInformationFragment) : (SubCategoryItemUI) -> Unit {
    public override operator fun invoke(subCategoryItem: SubCategoryItemUI) {
        if (subCategoryItem.menuId.equals("menuid_201")) {
            val snsUiModel: SnsDataContentUI? = fragment.viewModel.stateFlow.value.snsDataContentUI
            // A null snsDataContentUI counts as not registered, so the tap falls through to
            // navigation.
            val isRegister: Boolean = ((snsUiModel != null) && snsUiModel.isRegisterMemberContact)
            if (isRegister) {
                fragment.viewModel.dispatch(SnsUpdateState.UpdateSnsCleared)
                return 
            }
            
            fragment.mainNavigator.navigate(AppRoute.NavDirection.SnsToMemberContactDirection(notApprovalEmail = false, previousKey = ""))
            return 
        }
        
        val url: String = subCategoryItem.pathOrLink
        // openUrl is a suspend function, so it is launched in the fragment's coroutine scope.
        fragment.fragmentScope.launch { fragment.openUrl(url) }
    }
}
