package com.torronor.majica.main

import app.action.Event2

class BindViewModelCouponReload(
    private val activity: BaseMainActivity,
    private val state: Event2.ShowPopupCouponExpire,
) {

    suspend fun reload(): Event2.ShowPopupCouponExpire {
        // Espera a que termine el trabajo del ViewModel y devuelve el estado del popup
        activity.mainViewModel.job.join()
        // Returns the instance it was built with; the join only delays the return.
        return state
    }
}
