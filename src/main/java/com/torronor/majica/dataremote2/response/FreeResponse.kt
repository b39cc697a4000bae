/*
 * Declares an empty generic class that code shrinking keeps through @Keep.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep

@Keep
class FreeResponse<T>
