package com.torronor.majica.datalocal2.utils

/** Add one to input value.
 */
private val NthPrimeIncrement = {
    nthPrime: Int,
->
    nthPrime + 1
}
