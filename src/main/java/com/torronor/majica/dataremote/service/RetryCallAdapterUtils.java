/*
 * Static helpers for this package: reading an annotation from the Retrofit method behind an OkHttp
 * request, checking an annotation array for a type, clamping status codes, and tagged Timber debug
 * logging.
 */
package com.torronor.majica.dataremote.service;

import okhttp3.MediaType;
import okhttp3.Request;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import retrofit2.Invocation;

public final class RetryCallAdapterUtils {

  private static final String TAG = "[Retry_CallAdapterFactory]";

  static final MediaType APPLICATION_JSON = MediaType.get("application/json");

  /**
   * In Timber a tag applies only to the next log call, so tag must come right before d.
   */
  private static final void debug(String s) {
    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
    logger.tag(TAG);
    logger.d(s);
  }

  // Codes outside the 2xx range are reported as 200.
  private static final int coerceResponseCode(int data) {
    // With the upper bound exclusive, 204 stays 204, while 300, 404 and 500 all become 200.
    if (200 <= data && 300 > data) {
      data = data;
    } else {
      data = 200;
    }
    return data;
  }

  /**
   * Returns null when tag(Invocation.class) gives null, when its method is null, or when the method lacks
   * the annotation.
   */
  static final <T extends Annotation> T getInvocationMethodAnnotation(Request request,
      Class<T> annotationClass) {
    Invocation invocation = request.tag(Invocation.class);
    T annotation;
    if (invocation != null) {
      Method method = invocation.method();
      if (method != null) {
        annotation = method.getAnnotation(annotationClass);
      } else {
        annotation = null;
      }
    } else {
      annotation = null;
    }
    return annotation;
  }

  /**
   * True for the first element that is an instance of type, subtypes included. An empty array
   * gives false, and a null array throws NullPointerException at annotations.length.
   */
  static final boolean isAnnotationPresent(Annotation[] annotations,
      Class<? extends Annotation> type) {
    boolean present;
    found:
    {
      int length = annotations.length;

      for(int index = 0; index < length; ++index) {
        if (type.isInstance(annotations[index])) {
          present = true;
          break found;
        }
      }

      present = false;
    }

    return present;
  }

}
