/*
 * A reduced Throwable-to-ApiException mapper: it logs the input, passes through ApiException,
 * handles IOException and HttpException itself, and hands CallError and mapping failures to
 * ErrorMapper. It has no cancellation or JSON-error branches, does not post auth events and calls
 * no maintenance or suspended-account handlers. Its HttpException path parses the error body as
 * one object or as a list, like ApiExceptionMapper does. However, when the body cannot be read or
 * parsed, the failure goes to ErrorMapper's Throwable overload instead of becoming an empty
 * ServerException carrying the status code.
 */
package app.mapper2;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallError;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AppError.ApiException;
import com.torronor.majica.domain.model.AppError.ApiException.ServerException;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;


import retrofit2.HttpException;

public final class BasicApiExceptionMapper implements ThrowableMapper {

    private final JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter;

    private final JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter;

    @Override
    public ApiException invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        Object outcome;
        try {
            Timber.e(throwable);
            if(throwable instanceof ApiException){
                outcome = (AppError.ApiException) throwable;
            } else if (!(throwable instanceof CallError)) {
                // With no JSON-specific branch, a Moshi JsonEncodingException, which is an
                // IOException, is mapped here like any other IOException.
                if (throwable instanceof IOException)
                    outcome = ErrorMapper.access$toApiException((IOException)throwable);
                else if (!(throwable instanceof HttpException))
                    outcome = new ApiException.UnknownException(throwable);
                else
                    outcome = this.toApiException((HttpException)throwable);
            } else {
                outcome = ErrorMapper.access$toApiException((CallError)throwable);
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }

        Throwable error = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
        // A failure during mapping is passed as a Throwable, so the Throwable overload of
        // ErrorMapper.access$toApiException applies.
        return (ApiException) (error != null ? ErrorMapper.access$toApiException(error) : outcome);
    }

    /**
     * Each stage stores either its value or a Result.Failure in bodyResult, and a later stage runs
     * only if the earlier ones succeeded. The stages are reading the body, parsing it as one error
     * or as a list, and building a ServerException with exception.code(). The first failure is
     * carried to the end unchanged.
     */
    private final ApiException toApiException(HttpException exception) {
        Object bodyResult;
        try {
            bodyResult = ErrorMapper.errorBodyAsString(exception);
        } catch (Throwable bodyError) {
            bodyResult = ResultKt.createFailure(bodyError);
        }

        if (!(bodyResult instanceof Result.Failure)) {
            Object result;
            try {
                String body = (String)bodyResult;
                Object parsed;
                // the body holds either a single error or a list of errors
                try {
                    Object single = this.errorResponseJsonAdapter.fromJson(body);
                    // A null from fromJson is treated as a failed single parse, so the list
                    // adapter gets a chance.
                    Intrinsics.checkNotNull(single);
                    parsed = (BaseResponse.ErrorResponse) single;
                } catch (Throwable singleError) {
                    parsed = ResultKt.createFailure(singleError);
                }

                if (parsed instanceof Result.Failure) {
                    if ((parsed instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) parsed).exception : null) != null) {
                        try {
                            Object list = this.errorResponsesJsonAdapter.fromJson(body);
                            Intrinsics.checkNotNull(list);
                            result = (List) list;
                        } catch (Throwable listError) {
                            result = ResultKt.createFailure(listError);
                        }

                        parsed = result;
                    }
                } else {
                    // A successful single parse is wrapped as a one-element list so the mapping
                    // stage handles both body shapes the same way.
                    parsed = CollectionsKt.listOf((BaseResponse.ErrorResponse) parsed);
                }

                // If the list parse also failed, its error is thrown here and recorded by the
                // catch below as the parse outcome.
                ResultKt.throwOnFailure(parsed);
                result = (List) parsed;
            } catch (Throwable parseError) {
                result = ResultKt.createFailure(parseError);
            }

            bodyResult = result;
        }

        if (!(bodyResult instanceof Result.Failure)) {
            Object mapped;

            try {
                List responses = (List)bodyResult;
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));
                for (Object item : responses){
                    BaseResponse.ErrorResponse errorResponse = (BaseResponse.ErrorResponse)item;
                    ((List) destination).add(ErrorMapper.toServerErrorException(errorResponse));
                }
                List errors = (List) destination;
                Integer code = exception.code();
                ServerException serverException = new ServerException(errors, code, (Throwable) exception);
                mapped = serverException;
            } catch (Throwable mapError) {
                mapped = ResultKt.createFailure(mapError);
            }

            bodyResult = mapped;
        }

        Throwable failure = (bodyResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) bodyResult).exception : null);
        // Unlike the success path, this failure path drops the HTTP status code and the parsed
        // errors; only the failure itself is handed on.
        return (ApiException) (failure != null ? ErrorMapper.access$toApiException(failure) : bodyResult);
    }

    public BasicApiExceptionMapper(JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter,
            JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter) {
        // Null adapters are rejected at construction, so toApiException can use them without
        // checks.
        Intrinsics.checkNotNullParameter(errorResponseJsonAdapter, "errorResponseJsonAdapter");
        Intrinsics.checkNotNullParameter(errorResponsesJsonAdapter, "errorResponsesJsonAdapter");
        this.errorResponseJsonAdapter = errorResponseJsonAdapter;
        this.errorResponsesJsonAdapter = errorResponsesJsonAdapter;
    }
}
