package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse;
import com.torronor.majica.dataremote.response.TimelineResponse;
import com.torronor.majica.domain.model.AppError;

import java.time.LocalDateTime;

import fb.Result2;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style API: each call hands its outcome to $completion as a Result2 of the response or an
 * AppError.
 */
public interface ContentRemoteDataSource {

    public abstract Object getTimeline(String lastPostId, int limit, Continuation<? super Result2<TimelineResponse, ? extends AppError>> $completion);

    public abstract Object getNotificationNews(LocalDateTime date, Continuation<? super Result2<ContentNotificationNewsResponse, ? extends AppError>> $completion);
}
