package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.message.MessageDetailResponse;
import com.torronor.majica.dataremote.response.message.MessagesResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

import java.time.LocalDateTime;

/**
 * The delete result type is just Object. In getMessages only the leading int is primitive; the
 * Integer, the two LocalDateTimes and the Boolean may all be null.
 */
public interface MessageRemoteDataSource {
    Object deleteMessage(l3.d_2<Integer> messageIds, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);

    Object getDetailMessage(String str, Continuation<? super com.github.michaelbull.result.Result<MessageDetailResponse, ? extends AppError.ApiException>> continuation);

    Object getMessages(int i, Integer num, LocalDateTime localDateTime, LocalDateTime localDateTime2, Boolean bool, Continuation<? super com.github.michaelbull.result.Result<MessagesResponse, ? extends AppError.ApiException>> continuation);
}
