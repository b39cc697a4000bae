/*
 * Moves a register flow one step forward: the view model's register params are copied with the
 * chosen store's fields and handed to the navigator.
 */
package com.torronor.majica.ui.main.basestepregister

import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.Store

abstract class BaseStepRegisterFragment<P : BaseStepRegisterViewModel> : BaseApiFragment<P>() {
    fun submitStore(store: Store) {
        val params = viewModel.registerParams.copy(
            groupId = store.groupId,
            storeId = store.storeId,
            serialStoreId = store.serialStoreId,
            storeName = store.shortName
        )
        appActivityNavigator.navigateToNextStep(params)
    }

    /**
     * Reads the register type from the fragment arguments rather than the view model; false when
     * either is missing.
     */
    fun isNewType() = arguments?.getParcelable<RegisterParams>("key_register_param")?.registerType == "typeNew"

    override fun getParamTracking() = mapOf("card_type" to CardType.toCardTypeCode(viewModel.registerParams.registerType))
}
