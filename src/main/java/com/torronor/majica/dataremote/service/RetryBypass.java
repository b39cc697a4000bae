/*
 * Memberless marker annotation, kept for reading at runtime.
 */
package com.torronor.majica.dataremote.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetryBypass {

}
