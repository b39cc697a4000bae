/*
 * Maps each upstream value, cast to Event2.SetupBiometricSuccess, into a MyPageAction that carries
 * its secretToken and authToken.
 */
package com.torronor.majica.features.home.tabmypage

import app.action.Event2
import app.mypage2.MyPageAction
import kotlinx.coroutines.flow.FlowCollector

public class MenuActionMapNotNullCollector<T>(
    private val collector: FlowCollector<MyPageAction>,
    private val fragment: TabMyPageFragment
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        collector.emit(
            (value as Event2.SetupBiometricSuccess).let { if (fragment.tabMyPageViewModel.stateView.value.pathOrLinkSelected == "menuid_006")
                MyPageAction.SetupBiometricSuccessUpdateMemberInfo(it.secretToken, it.authToken)
            else
                MyPageAction.SetupBiometricSuccess(it.secretToken, it.authToken)
            }
        )
    }
}
