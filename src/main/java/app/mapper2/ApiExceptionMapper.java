/*
 * Maps any Throwable from a remote call into a single ApiException. invoke logs the input, then
 * dispatches on its type: an ApiException passes through, and the other cases go through ApiErrors
 * helpers or the private toApiException overloads for CallError and HttpException. Any exception
 * thrown while mapping is caught, turned into an UnknownException, and logged. Every result is
 * then offered to the maintenance and suspended-account handlers. When a CallError.HttpError
 * carries an auth error, an AuthErrorEvent is also posted on the default EventBus.
 */
package app.mapper2;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.torronor.majica.dataremote.MaintenanceErrorHandler;
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallCancellationException;
import com.torronor.majica.dataremote.service.CallError;
import com.torronor.majica.domain.model.AppError.ApiException;
import com.torronor.majica.domain.model.AppError.ApiException.ServerException;
import com.torronor.majica.domain.model.AppErrorKt;
import com.torronor.majica.domain2.bus.AuthErrorEvent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.collections.EmptyList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public final class ApiExceptionMapper implements MapperFunction {
    /**
     * The two adapters are tried in turn on a raw HttpException body: first as a single error
     * object, then as a list. The handlers are consulted after every mapping.
     */
    private final JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter;
    private final JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter;
    private final MaintenanceErrorHandler maintenanceErrorHandler;
    private final SuspendedAccountErrorHandler suspendedAccountErrorHandler;

    /**
     * Handles the three CallError kinds. The HTTP kind arrives with its error responses already
     * parsed, so no body reading happens here. Any other CallError subtype throws
     * NoWhenBranchMatchedException, which invoke catches and turns into an UnknownException.
     */
    private final ApiException toApiException(CallError e) {
        ApiException result;
        if (e instanceof CallError.HttpError) {
            CallError.HttpError httpError = (CallError.HttpError) e;
            Iterable errorResponses = httpError.getErrorResponses();
            Object destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(errorResponses, 10));
            for (Object server : errorResponses) {
                ((List) destination).add(ApiErrors.toServerErrorException((BaseResponse.ErrorResponse) server));
            }
            final List<ApiException.ServerException.Error> errors = (List<ApiException.ServerException.Error>) destination;
            HttpException cause = httpError.getCause();
            // The status code is null when the HttpError has no underlying HttpException.
            Integer statusCode = (cause != null) ? cause.code() : null;
            final Integer code = statusCode;
            ServerException serverException = new ServerException(errors, code, (Throwable) e);
            result = serverException;
            // The event is posted only after the ServerException is built, and the exception is
            // still returned as the result.
            if (AppErrorKt.containAuthError(serverException)) {
                EventBus.getDefault().post(AuthErrorEvent.INSTANCE);
            }
        } else if (e instanceof CallError.IOError) {
            result = ApiErrors.access$toApiException(((CallError.IOError) e).getCause());
        } else {
            if (!(e instanceof CallError.UnexpectedCallError))
                throw new NoWhenBranchMatchedException();
            // Re-enters invoke with the wrapped cause, so that cause is logged, mapped and passed
            // through both handlers.
            result = this.invoke(((CallError.UnexpectedCallError) e).getCause());
        }
        return result;
    }

    /**
     * Reads and parses the error body, then builds a ServerException that carries the HTTP status
     * code. For example, if the body is a JSON array of two errors, the single-object parse fails,
     * the list parse succeeds, and the result holds two Errors. Any failure along the way, such as
     * an unreadable body, plain-text content or a failed mapping, is added as suppressed to e. In
     * that case the result is a ServerException with no errors but still the status code.
     */
    private final ApiException toApiException(HttpException e) {
        Object outcome;
        try {
            outcome = ApiErrors.errorBodyAsString(e);
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        if (!(outcome instanceof Result.Failure)) {
            try {
                final String body = (String) outcome;
                Object parsed;
                // the body holds either a single error or a list of errors
                try {
                    Object single = this.errorResponseJsonAdapter.fromJson(body);
                    // fromJson may return null, for example for a JSON null literal; throwing here
                    // counts that as a failed single parse, so the list form is tried next.
                    Intrinsics.checkNotNull(single);
                    parsed = (BaseResponse.ErrorResponse) single;
                } catch (Throwable error1) {
                    parsed = ResultKt.createFailure(error1);
                }
                if (!(parsed instanceof Result.Failure))
                    parsed = CollectionsKt.listOf((BaseResponse.ErrorResponse) parsed);
                // The list adapter is only tried when the single-object parse failed; a successful
                // single parse is already wrapped as a one-element list.
                if ((parsed instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) parsed).exception : null) != null) {
                    try {
                        Object list = this.errorResponsesJsonAdapter.fromJson(body);
                        Intrinsics.checkNotNull(list);
                        parsed = (List) list;
                    } catch (Throwable error) {
                        parsed = ResultKt.createFailure(error);
                    }
                }
                // If both parses failed, this throws the list parse error, which the surrounding
                // catch records as the outcome.
                ResultKt.throwOnFailure(parsed);
                outcome = (List) parsed;
            } catch (Throwable error2) {
                outcome = ResultKt.createFailure(error2);
            }
        }
        if (!(outcome instanceof Result.Failure)) {
            try {
                Iterable<BaseResponse.ErrorResponse> responses = (List) outcome;
                ArrayList<ApiException.ServerException.Error> errors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responses, 10));
                for (BaseResponse.ErrorResponse errorResponse : responses) {
                    errors.add(ApiErrors.toServerErrorException(errorResponse));
                }
                Integer code = e.code();
                outcome = new ServerException(errors, code, (Throwable) e);
            } catch (Throwable error3) {
                outcome = ResultKt.createFailure(error3);
            }
        }
        Throwable throwable = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
        if (throwable != null) {
            List emptyErrors = EmptyList.INSTANCE;
            // Keeping the failure as suppressed on e preserves why the body could not be used,
            // while the returned exception keeps e as its cause.
            e.addSuppressed(throwable);
            Integer code = e.code();
            outcome = new ServerException(emptyErrors, code, (Throwable) e);
        }
        return (ApiException) outcome;
    }

    @Override
    public ApiException invoke(Throwable t) {
        Object outcome;
        Intrinsics.checkNotNullParameter(t, "t");
        try {
            Timber.e(t);
            if (t instanceof ApiException) {
                outcome = (ApiException) t;
            } else if (t instanceof CallCancellationException) {
                outcome = ApiErrors.access$toApiException((CallCancellationException) t);
            } else if (!(t instanceof JsonDataException) && !(t instanceof JsonEncodingException)) {
                if (t instanceof CallError) {
                    outcome = toApiException((CallError) t);
                } else if (t instanceof IOException) {
                    outcome = ApiErrors.access$toApiException((IOException) t);
                } else if (t instanceof HttpException) {
                    outcome = toApiException((HttpException) t);
                } else {
                    outcome = new ApiException.UnknownException(t);
                }
            } else {
                outcome = new ApiException.InvalidDataException(t);
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        Throwable error = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
        // The Throwable overload logs the mapping failure and wraps it in UnknownException, so
        // invoke always returns an ApiException.
        if (error != null)
            outcome = ApiErrors.access$toApiException(error);
        ApiException result = (ApiException) outcome;
        // Only a non-null maintenance error reaches its handler, whereas the suspended-account
        // handler is called for every result and decides for itself.
        ServerException.Error maintenanceError = AppErrorKt.getMaintenanceError(result);
        if (maintenanceError != null) {
            this.maintenanceErrorHandler.handle(maintenanceError);
        }
        this.suspendedAccountErrorHandler.tryHandle(result);
        return result;
    }

    public ApiExceptionMapper(
            JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter,
            JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter,
            MaintenanceErrorHandler maintenanceErrorHandler,
            SuspendedAccountErrorHandler suspendedAccountErrorHandler)
    {
        // A null argument fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(errorResponseJsonAdapter, "errorResponseJsonAdapter");
        Intrinsics.checkNotNullParameter(errorResponsesJsonAdapter, "errorResponsesJsonAdapter");
        Intrinsics.checkNotNullParameter(maintenanceErrorHandler, "maintenanceErrorHandler");
        Intrinsics.checkNotNullParameter(suspendedAccountErrorHandler, "suspendedAccountErrorHandler");
        this.errorResponseJsonAdapter = errorResponseJsonAdapter;
        this.errorResponsesJsonAdapter = errorResponsesJsonAdapter;
        this.maintenanceErrorHandler = maintenanceErrorHandler;
        this.suspendedAccountErrorHandler = suspendedAccountErrorHandler;
    }
}
