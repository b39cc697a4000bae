/*
 * Maps failed remote calls onto the app's ApiException hierarchy. HTTP errors become
 * ServerException, with each server error entry built through toServerErrorException and its
 * message, link and button helpers. IOExceptions are sorted by type into network, timeout or
 * unknown, and other throwables become UnknownException. The access$ methods are public bridges to
 * the private overloads, and errorBodyAsString reads the raw error body of an HttpException.
 */
package app.mapper2;

import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallError;
import com.torronor.majica.domain.model.AppError;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import kotlin.KotlinNullPointerException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * エラー情報にマッピング
 */
public final class ErrorMapper {
    /**
     * Each access$ bridge forwards to the private overload whose parameter type matches its own,
     * so the static argument type decides which mapping runs.
     */
    public static final AppError.ApiException.UnknownException access$toApiException(Throwable th) {
        return toApiException(th);
    }

    public static final AppError.ApiException access$toApiException(CallError callError) {
        return toApiException(callError);
    }

    public static final AppError.ApiException access$toApiException(IOException iOException) {
        return toApiException(iOException);
    }

    /**
     * Reads the error body as a string and closes it on both the normal and the failing path. A
     * missing response, a successful response or a missing error body each fail a null check
     * before anything is read.
     */
    static final String errorBodyAsString(HttpException httpException) throws KotlinNullPointerException {
        try {
            Response<?> response = httpException.response();
            Intrinsics.checkNotNull(response);
            if (response.isSuccessful()) {
                response = null;
            }
            Intrinsics.checkNotNull(response);
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String string;
            try {
                string = errorBody.string();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the body and keeps the read failure as the exception
                    // that propagates.
                    CloseableKt.closeFinally(errorBody, th);
                }
            }
            CloseableKt.closeFinally(errorBody, null);
            return string;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception, such as an IOException from reading, leave the
            // method without a throws clause for it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * HttpError keeps the server error list and the HTTP code, which is null without a cause.
     * IOError is classified by its exception, and UnexpectedCallError is logged.
     * Any other subtype throws NoWhenBranchMatchedException.
     */
    private static final AppError.ApiException toApiException(CallError callError) {
        if (callError instanceof CallError.HttpError) {
            CallError.HttpError httpError = (CallError.HttpError) callError;
            Iterable<BaseResponse.ErrorResponse> errorResponses = httpError.getErrorResponses();
            // collectionSizeOrDefault sizes the list from the collection's size when it has one,
            // and starts at 10 otherwise. The server errors keep their order.
            ArrayList<AppError.ApiException.ServerException.Error> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errorResponses, 10));
            for (BaseResponse.ErrorResponse errorResponse : errorResponses) {
                arrayList.add(toServerErrorException(errorResponse));
            }
            HttpException cause = httpError.getCause();
            // The call error itself is passed as the third argument.
            return new AppError.ApiException.ServerException(arrayList, cause != null ? Integer.valueOf(cause.code()) : null, callError);
        } else if (callError instanceof CallError.IOError) {
            return toApiException(((CallError.IOError) callError).getCause());
        } else {
            if (callError instanceof CallError.UnexpectedCallError) {
                return toApiException(((CallError.UnexpectedCallError) callError).getCause());
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Copies code and message, and maps messages and link only when they are present, leaving them
     * null otherwise. A null button list becomes the shared empty list, so the result always holds
     * a list. The last constructor argument is passed as null.
     */
    static final AppError.ApiException.ServerException.Error toServerErrorException(BaseResponse.ErrorResponse errorResponse) {
        AppError.ApiException.Messages messages;
        List button;
        String code = errorResponse.getCode();
        String message = errorResponse.getMessage();
        BaseResponse.MessagesResponse messages2 = errorResponse.getMessages();
        AppError.ApiException.Link link = null;
        if (messages2 != null) {
            messages = toMessages(messages2);
        } else {
            messages = null;
        }
        BaseResponse.LinkResponse link2 = errorResponse.getLink();
        if (link2 != null) {
            link = toLink(link2);
        }
        Iterable<BaseResponse.ButtonResponse> button2 = errorResponse.getButton();
        if (button2 != null) {
            ArrayList<AppError.ApiException.ErrorButton> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(button2, 10));
            for (BaseResponse.ButtonResponse buttonResponse : button2) {
                arrayList.add(toButton(buttonResponse));
            }
            button = arrayList;
        } else {
            button = null;
        }
        if (button == null) {
            button = EmptyList.INSTANCE;
        }
        return new AppError.ApiException.ServerException.Error(code, message, messages, link, button, null);
    }

    /**
     * Only this overload logs the throwable. IOExceptions mapped by the other overload are
     * not reported.
     */
    private static final AppError.ApiException.UnknownException toApiException(Throwable th) {
        Timber.e(th);
        return new AppError.ApiException.UnknownException(th);
    }

    private static final AppError.ApiException toApiException(IOException iOException) {
        // ConnectException is a SocketException, so it ends up here as NetworkException.
        // SocketTimeoutException is not a SocketException, so this check never catches it ahead of
        // the timeout branch.
        if ((iOException instanceof UnknownHostException) || (iOException instanceof SocketException)) {
            return new AppError.ApiException.NetworkException(iOException);
        }
        if (iOException instanceof SocketTimeoutException) {
            return new AppError.ApiException.TimeoutException(iOException);
        }
        // Any other IOException, such as EOFException, becomes UnknownException.
        return new AppError.ApiException.UnknownException(iOException);
    }

    private static final AppError.ApiException.ErrorButton toButton(BaseResponse.ButtonResponse buttonResponse) {
        // The third parameter is left at the constructor default, null.
        return new AppError.ApiException.ErrorButton(buttonResponse.getCaption(), buttonResponse.getUrl(), null);
    }

    private static final AppError.ApiException.Link toLink(BaseResponse.LinkResponse linkResponse) {
        return new AppError.ApiException.Link(linkResponse.getTitle(), linkResponse.getUrl());
    }

    /**
     * Fields are passed in popup, title, description order.
     */
    private static final AppError.ApiException.Messages toMessages(BaseResponse.MessagesResponse messagesResponse) {
        return new AppError.ApiException.Messages(messagesResponse.getPopup(), messagesResponse.getTitle(), messagesResponse.getDescription());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
