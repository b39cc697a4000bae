/*
 * Exposes the activity's binding helper message flow as a suspend extension.
 */
package com.torronor.majica.main

internal suspend fun BaseMainActivity.deeplinkMessageFlow() = bindingHelper.messageFlow
