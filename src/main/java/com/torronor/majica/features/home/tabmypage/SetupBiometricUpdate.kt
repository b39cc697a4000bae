/*
 * Gives the view model an entry point that just returns the member-info update flow for the given
 * action.
 */
package com.torronor.majica.features.home.tabmypage

import app.mypage2.MyPageAction

internal fun TabMyPageViewModel.setupBiometricUpdate(
    action: MyPageAction.SetupBiometricSuccessUpdateMemberInfo
) = setupBiometricUpdateFlow(action)
