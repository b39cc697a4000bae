/*
 * Marker interface for event types that adds nothing beyond Serializable.
 */
package com.torronor.majica.domain2.bus

import java.io.Serializable

interface IEventBus : Serializable
