/*
 * Names the three fixed gender values: MALE, FEMALE and OTHERS.
 */
package com.torronor.majica.domain2.model

enum class Gender {
    MALE, FEMALE, OTHERS
}
