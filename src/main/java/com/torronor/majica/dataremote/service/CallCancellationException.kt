package com.torronor.majica.dataremote.service

import java.util.concurrent.CancellationException

/**
 * Reported for a call whose retry after an offline error was given up (the retry manager returned
 * no response).
 */
class CallCancellationException : CancellationException("The call was cancelled before it completed")
