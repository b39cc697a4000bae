/*
 * Collects settingStateFlow into a SecuritySettingStateCollector for the fragment until the flow
 * ends or is cancelled.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow

internal suspend fun SecurityFragment.SecuritySettingCollectLambda(
    settingStateFlow: Flow<SecuritySettingState>,
    fragment: SecurityFragment
) {
    settingStateFlow.collect(SecuritySettingStateCollector(fragment))
}
