package com.torronor.majica.features.home.tabmypage

import app.mypage2.MyPageAction

/**
 * Same flow as setupBiometricCheckFlow under a second name.
 */
internal fun TabMyPageViewModel.setupBiometricSuccessFlow(
    action: MyPageAction.SetupBiometricSuccess,
) = setupBiometricCheckFlow(action)
