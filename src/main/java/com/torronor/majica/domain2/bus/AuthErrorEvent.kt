/*
 * A single shared instance that carries no data and serves as a serializable event.
 */
package com.torronor.majica.domain2.bus

object AuthErrorEvent : IEventBus
