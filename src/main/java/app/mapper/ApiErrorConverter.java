/*
 * Turns any Throwable raised around remote calls into an AppError.ApiException and reacts to two
 * server conditions along the way. invoke logs the throwable and picks a conversion by its runtime
 * type. For HTTP failures it hands off to the private overloads, which either parse the raw error
 * body of an HttpException or map the errors a CallError already carries. If any branch throws,
 * that exception is captured and converted through ErrorMapper instead. Whatever branch produced
 * it, every result is then checked for a maintenance error and passed to the suspended-account
 * handler before being returned.
 */
package app.mapper;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;
import com.torronor.majica.dataremote.MaintenanceErrorHandler;
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallCancellationException;
import com.torronor.majica.dataremote.service.CallError;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AppErrorKt;
import com.torronor.majica.domain2.bus.AuthErrorEvent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.collections.EmptyList;

import retrofit2.HttpException;

public final class ApiErrorConverter implements ThrowableMapper {
    /**
     * Parses an error body holding a single error object; the HttpException path tries it first.
     */
    private final JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter;
    /**
     * Parses an error body holding a JSON array of error objects; used only when the single-object
     * parse fails.
     */
    private final JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter;
    private final MaintenanceErrorHandler maintenanceErrorHandler;
    /**
     * Receives every converted exception; tryHandle itself decides whether the exception applies.
     */
    private final SuspendedAccountErrorHandler suspendedAccountErrorHandler;

    public ApiErrorConverter(JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter, JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter, MaintenanceErrorHandler maintenanceErrorHandler, SuspendedAccountErrorHandler suspendedAccountErrorHandler) {
        this.errorResponseJsonAdapter = errorResponseJsonAdapter;
        this.errorResponsesJsonAdapter = errorResponsesJsonAdapter;
        this.maintenanceErrorHandler = maintenanceErrorHandler;
        this.suspendedAccountErrorHandler = suspendedAccountErrorHandler;
    }

    @Override
    public AppError.ApiException invoke(Throwable t) {
        Object result;
        try {
            // Every incoming throwable is logged before conversion, including ones that are
            // already ApiExceptions.
            Timber.e(t);
            if (t instanceof AppError.ApiException) {
                // An existing ApiException passes through unchanged but still reaches the handlers
                // below.
                result = (AppError.ApiException) t;
            } else if (t instanceof CallCancellationException) {
                result = ErrorMapper.access$toApiException((CallCancellationException) t);
            } else if ((t instanceof JsonDataException) || (t instanceof JsonEncodingException)) {
                result = new AppError.ApiException.InvalidDataException(t);
            } else if (t instanceof CallError) {
                result = toApiException((CallError) t);
            } else if (t instanceof IOException) {
                result = ErrorMapper.access$toApiException((IOException) t);
            } else if (t instanceof HttpException) {
                result = toApiException((HttpException) t);
            } else {
                result = new AppError.ApiException.UnknownException(t);
            }
        } catch (Throwable e) {
            // A throw from any branch, such as the NoWhenBranchMatchedException from the CallError
            // overload, is captured as a Result failure rather than leaving invoke from inside the
            // try.
            result = ResultKt.createFailure(e);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // A captured failure is converted by ErrorMapper's Throwable overload; otherwise the
        // branch result is used as is.
        AppError.ApiException converted = (AppError.ApiException) (failure != null ? ErrorMapper.access$toApiException(failure) : result);
        AppError.ApiException.ServerException.Error maintenance = AppErrorKt.getMaintenanceError(converted);
        if (maintenance != null) {
            this.maintenanceErrorHandler.handle(maintenance);
        }
        // Called on every result, not only on server errors.
        this.suspendedAccountErrorHandler.tryHandle(converted);
        return converted;
    }

    /**
     * Builds a ServerException from the HTTP error body in stages: read the body, parse it, map
     * each error. Each stage stores either its value or a Result failure, so a failure at any
     * stage skips the later ones and falls through to the empty-list fallback at the end. Both
     * outcomes take the status code from the HttpException.
     */
    private final AppError.ApiException toApiException(HttpException e) {
        Object result;
        try {
            result = ErrorMapper.errorBodyAsString(e);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (!(result instanceof Result.Failure)) {
            try {
                String body = (String) result;
                // The body holds either a single error object or a list of them
                Object parsed;
                try {
                    // Example: the body [{...},{...}] makes this object parse throw, so the list
                    // adapter below yields two errors. The body null makes fromJson return null
                    // and checkNotNull throw; the list parse fails the same way, which leads to
                    // the fallback.
                    Object errorResponse = this.errorResponseJsonAdapter.fromJson(body);
                    Intrinsics.checkNotNull(errorResponse);
                    parsed = (BaseResponse.ErrorResponse) errorResponse;
                } catch (Throwable t) {
                    parsed = ResultKt.createFailure(t);
                }
                if (!(parsed instanceof Result.Failure)) {
                    // A single error object is wrapped in a one-element list, so both body shapes
                    // continue as a list.
                    parsed = CollectionsKt.listOf((BaseResponse.ErrorResponse) parsed);
                }
                // Reached only when the single-object parse failed; its failure is replaced by the
                // list parse's outcome.
                if (parsed instanceof Result.Failure) {
                    try {
                        Object errorResponses = this.errorResponsesJsonAdapter.fromJson(body);
                        Intrinsics.checkNotNull(errorResponses);
                        parsed = (List) errorResponses;
                    } catch (Throwable t) {
                        parsed = ResultKt.createFailure(t);
                    }
                }
                // If the list parse also failed, this rethrows that exception, and the enclosing
                // catch turns it back into a failure value.
                ResultKt.throwOnFailure(parsed);
                result = (List) parsed;
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
        }
        if (!(result instanceof Result.Failure)) {
            try {
                List<BaseResponse.ErrorResponse> errorResponses = (List<BaseResponse.ErrorResponse>) result;
                // The initial capacity is the list's size, or 10 if the iterable is not a
                // Collection.
                ArrayList<AppError.ApiException.ServerException.Error> errors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errorResponses, 10));
                for (BaseResponse.ErrorResponse response : errorResponses) {
                    // Errors keep the order in which they appear in the body.
                    errors.add(ErrorMapper.toServerErrorException(response));
                }
                int code = e.code();
                result = new AppError.ApiException.ServerException(errors, code, e);
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            List emptyList = EmptyList.INSTANCE;
            // Attached to the original HttpException as suppressed, so unreadable error bodies stay visible even
            // though callers only see an empty list.
            e.addSuppressed(failure);
            int code = e.code();
            // The fallback still produces a ServerException with the real HTTP code, so callers
            // can branch on the status even when the errors could not be recovered.
            result = new AppError.ApiException.ServerException(emptyList, code, e);
        }
        return (AppError.ApiException) result;
    }

    /**
     * Maps the three CallError variants. Any other subtype throws NoWhenBranchMatchedException,
     * which the calling invoke catches and converts.
     */
    private final AppError.ApiException toApiException(CallError callError) {
        AppError.ApiException exception;
        if (callError instanceof CallError.HttpError) {
            CallError.HttpError httpError = (CallError.HttpError) callError;
            // Here the error responses arrive already parsed, so no body reading or JSON parsing
            // happens on this path.
            Iterable<BaseResponse.ErrorResponse> errorResponses = httpError.getErrorResponses();
            ArrayList<AppError.ApiException.ServerException.Error> errors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errorResponses, 10));
            for (BaseResponse.ErrorResponse response : errorResponses) {
                errors.add(ErrorMapper.toServerErrorException(response));
            }
            HttpException cause = httpError.getCause();
            // The code is null when the HttpError carries no HttpException cause.
            Integer code = cause != null ? Integer.valueOf(cause.code()) : null;
            AppError.ApiException.ServerException serverException = new AppError.ApiException.ServerException(errors, code, callError);
            exception = serverException;
            if (AppErrorKt.containAuthError(serverException)) {
                // Besides being returned, an auth error is broadcast as AuthErrorEvent on the
                // default EventBus for any subscriber.
                EventBus.getDefault().post(AuthErrorEvent.INSTANCE);
            }
        } else if (callError instanceof CallError.IOError) {
            exception = ErrorMapper.access$toApiException(((CallError.IOError) callError).getCause());
        } else if (callError instanceof CallError.UnexpectedCallError) {
            // The cause goes back through invoke, so it is logged, classified by its own runtime
            // type and offered to the handlers before this method returns.
            exception = invoke(((CallError.UnexpectedCallError) callError).getCause());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return exception;
    }
}
