/*
 * Maps each action into MdcAuthUseCase.Params, pairing its authToken with the label and pCode read
 * from shared preferences at emit time, which are the fields ValidateBiometricHandler writes.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.usecase.MdcAuthUseCase
import kotlinx.coroutines.flow.FlowCollector

class MdcAuthParamsCollector(
    private val downstream: FlowCollector<MdcAuthUseCase.Params>,
    private val viewModel: MainViewModel
) : FlowCollector<Action> {
    /**
     * Every value must be a BiometricPasswordConfirmationSuccess; any other Action fails the cast
     * with ClassCastException.
     */
    override suspend fun emit(
        value: Action
    ) {
        (value as Action.BiometricPasswordConfirmationSuccess).run {

            downstream.emit(
                MdcAuthUseCase.Params(
                    authToken = authToken,
                    label = viewModel.ncmbDeviceTokenSource.sharedPrefs.mdcLabel,
                    pCode = viewModel.ncmbDeviceTokenSource.sharedPrefs.mdcPCode
                )

            )
        }


    }
}
