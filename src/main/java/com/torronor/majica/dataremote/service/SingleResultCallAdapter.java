package com.torronor.majica.dataremote.service;

import com.torronor.majica.dataremote.CommonOfflineErrorHandler;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.retry.RetryRequestManager;

import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.mapper.ThrowableMapper;

/**
 * Unlike ResultCallAdapter, the call body is BaseResponse<List<R>>, while the produced call is
 * typed by the element type R. The adapter also hands the error mapper, coroutine scope, retry
 * manager and offline handler to every call.
 */
public final class SingleResultCallAdapter<R> implements retrofit2.CallAdapter<BaseResponse<List<R>>, SingleResultCall<R>> {

  private final ParameterizedType responseType;

  private final Type successType;

  private final retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> errorConverter;

  private final ThrowableMapper remoteErrorMapper;

  private final c3.b_2 appCoroutineScope;

  private final RetryRequestManager retryRequestManager;

  private final CommonOfflineErrorHandler commonOfflineErrorHandler;

  public SingleResultCallAdapter(ParameterizedType responseType, Type successType,
      retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> errorConverter,
      ThrowableMapper remoteErrorMapper, c3.b_2 appCoroutineScope,
      RetryRequestManager retryRequestManager,
      CommonOfflineErrorHandler commonOfflineErrorHandler) {
    this.responseType = responseType;
    this.successType = successType;
    this.errorConverter = errorConverter;
    this.remoteErrorMapper = remoteErrorMapper;
    this.appCoroutineScope = appCoroutineScope;
    this.retryRequestManager = retryRequestManager;
    this.commonOfflineErrorHandler = commonOfflineErrorHandler;
  }

  /**
   * Reports responseType, which is kept apart from successType.
   */
  @Override
  public ParameterizedType responseType() {
    return responseType;
  }

  public final ParameterizedType getResponseType() {
    return responseType;
  }

  public final Type getSuccessType() {
    return successType;
  }

  public final retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> getErrorConverter() {
    return errorConverter;
  }

  public final ThrowableMapper getRemoteErrorMapper() {
    return remoteErrorMapper;
  }

  public final c3.b_2 getAppCoroutineScope() {
    return appCoroutineScope;
  }

  public final RetryRequestManager getRetryRequestManager() {
    return retryRequestManager;
  }

  public final CommonOfflineErrorHandler getCommonOfflineErrorHandler() {
    return commonOfflineErrorHandler;
  }

  @Override
  public SingleResultCall<R> adapt(retrofit2.Call<BaseResponse<List<R>>> call) {
    // Each call gets a new SingleResultCall, and all seven collaborators are shared across them.
    // The argument order must match its constructor.
    return new SingleResultCall<>(call, responseType, successType, errorConverter, remoteErrorMapper, appCoroutineScope, retryRequestManager, commonOfflineErrorHandler);
  }
}
