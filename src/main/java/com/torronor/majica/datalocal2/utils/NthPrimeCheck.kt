package com.torronor.majica.datalocal2.utils

import kotlin.math.sqrt

/** Check if it is prime number.
 */
private val NthPrimeCheck = {
    it: Int,
->
    val limit = sqrt(it.toDouble()).toInt()

    (it == 2) || (2..limit).none { divisor ->
        it % divisor == 0
    }
}
