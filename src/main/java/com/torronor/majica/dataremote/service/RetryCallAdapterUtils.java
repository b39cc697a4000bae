package com.torronor.majica.dataremote.service;

import gn.r_2;
import gn.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import yn.h_2;

public final class RetryCallAdapterUtils {

  private static final String TAG = "[Retry_CallAdapterFactory]";

  static final r_2 APPLICATION_JSON = r_2.f.b("application/json");

  private static final void debug(String s) {
    co.a_2.b_2 logger = co.a_2.a;
    logger.n(TAG);
    logger.a(s);
  }

  // Codes outside the 2xx range are reported as 200.
  private static final int coerceResponseCode(int data) {
    // For example, 204 stays 204, while 199, 300 and 404 all become 200, because the upper bound
    // is exclusive.
    if (200 <= data && 300 > data) {
      data = data;
    } else {
      data = 200;
    }
    return data;
  }

  /**
   * Returns null when c(h_2.class) gives null, when its method is null, or when the method lacks
   * the annotation.
   */
  static final <T extends Annotation> T getInvocationMethodAnnotation(u_2 request,
      Class<T> annotationClass) {
    h_2 invocation = request.c(h_2.class);
    T annotation;
    if (invocation != null) {
      Method method = invocation.a;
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
   * Matching uses isInstance and stops at the first hit. An empty array gives false, and a null
   * array throws.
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
