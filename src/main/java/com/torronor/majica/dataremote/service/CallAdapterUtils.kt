package com.torronor.majica.dataremote.service

import okhttp3.MediaType
import okhttp3.Request

/**
 * Kotlin entry points to the call adapters' helpers in [RetryCallAdapterUtils].
 */
internal object CallAdapterUtils {
    fun isAnnotationPresent(annotations: Array<out Annotation>, type: Class<out Annotation>): Boolean =
        RetryCallAdapterUtils.isAnnotationPresent(annotations, type)
}

internal val APPLICATION_JSON: MediaType = RetryCallAdapterUtils.APPLICATION_JSON

/** The annotation of the service method that made this request, or null. */
internal fun <T : Annotation> Request.getInvocationMethodAnnotation(annotationClass: Class<T>): T? =
    RetryCallAdapterUtils.getInvocationMethodAnnotation(this, annotationClass)
