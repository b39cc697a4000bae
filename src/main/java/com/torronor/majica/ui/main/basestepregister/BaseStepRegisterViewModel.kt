package com.torronor.majica.ui.main.basestepregister

import android.os.Bundle
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.params.RegisterParams

/**
 * Base of the view models of the registration steps: holds what the member has entered so far,
 * handed from step to step as the "key_register_param" argument.
 */
abstract class BaseStepRegisterViewModel : BaseApiViewModel() {

    var registerParams: RegisterParams = RegisterParams()
        private set

    /**
     * True for a new card registration ("typeNew"), which uses the mcl_ analytics names.
     */
    val isNewType: Boolean
        get() = registerParams.registerType == "typeNew"

    override fun handleArguments(arguments: Bundle) {
        super.handleArguments(arguments)
        @Suppress("DEPRECATION")
        arguments.getParcelable<RegisterParams>("key_register_param")?.let { registerParams = it }
    }

    fun updateRegisterParams(params: RegisterParams) {
        registerParams = params
    }

    /** The registration type of these params ("typeNew" for a new card), as the store screens pass it on. */
    fun registerType(): String? = registerParams.registerType

    /** Whether the store list was found by the user's location (the screen was given one). */
    val isGpsSearch: Boolean
        get() = arguments.containsKey("key_current_location")
}
