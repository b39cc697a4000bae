package com.torronor.majica.dataremote.service;

import com.torronor.majica.dataremote.response.BaseResponse;

import gn.a0_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Adapts calls whose body is BaseResponse<R> into ResultCall<R>. The three final fields are shared
 * by every ResultCall it creates.
 */
public final class ResultCallAdapter<R> implements yn.c<BaseResponse<R>, ResultCall<R>> {

  private final ParameterizedType responseType;

  private final Type successType;

  private final yn.f_2<a0_2, List<BaseResponse.ErrorResponse>> errorConverter;

  public ResultCallAdapter(ParameterizedType responseType, Type successType,
      yn.f_2<a0_2, List<BaseResponse.ErrorResponse>> errorConverter) {
    this.responseType = responseType;
    this.successType = successType;
    this.errorConverter = errorConverter;
  }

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

  public final yn.f_2<a0_2, List<BaseResponse.ErrorResponse>> getErrorConverter() {
    return errorConverter;
  }

  @Override
  public ResultCall<R> adapt(yn.b_2<BaseResponse<R>> call) {
    // Each call is wrapped in a fresh ResultCall with the same types and error converter.
    return new ResultCall<>(call, responseType, successType, errorConverter);
  }
}
