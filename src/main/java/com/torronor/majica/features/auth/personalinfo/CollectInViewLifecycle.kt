package com.torronor.majica.features.auth.personalinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import model.PersonalInfoEvent

/**
 * 프래그먼트의 생명 주기에 따라 유효성 검사 이벤트를 수집합니다.
 * [collectWhenStarted]가 생명 주기 인식 수집 또는 직접 수집을 결정합니다.
 */
suspend fun collectInViewLifecycle(
    collectWhenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<PersonalInfoEvent>,
    fragment: PersonalInfoInputFragment,
) {
    // With the flag set, collection is cancelled whenever the owner drops below state. Each time
    // it reaches state again, collection restarts with a fresh emitter, and the call suspends
    // until the owner is destroyed. Without the flag, collection ignores the lifecycle.
    if (collectWhenStarted) {
        // [collectWhenStarted] 플래그가 설정되어 있으면, 생명 주기가 [state] 이상인 동안
        // [ValidationEventEmitter]로 흐름을 수집합니다.
        owner.repeatOnLifecycle(state) {
            flow.collect(
                ValidationEventEmitter(fragment)
            )
        }
    } else {
        // [collectWhenStarted] 플래그가 false이면, 직접 수집합니다
        // [ValidationEventEmitter] 이벤트 수집기를 사용합니다.
        flow.collect(
            ValidationEventEmitter(fragment)
        )
    }
}
