/*
 * Turns failures from network calls into AppError.ApiException values. Cancellations, I/O errors
 * and other throwables each have a toApiException overload, reached through public forwarding
 * methods. I/O errors are split into network, timeout and unknown cases by exception type. For
 * HTTP failures, errorBodyAsString reads the raw error body, and toServerErrorException converts a
 * parsed ErrorResponse, with its messages, link and buttons, into a ServerException.Error.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallCancellationException;
import com.torronor.majica.domain.model.AppError;
import kotlin.io.CloseableKt;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import retrofit2.HttpException;

public final class ErrorMapper {

  /**
   * Public entry points that delegate to the private overloads below. The overload is picked by
   * the argument's static type, so an IOException held as a Throwable goes to the unknown-error
   * branch.
   */
  public static final AppError.ApiException.CallCancellationException access$toApiException(CallCancellationException callCancellationException) {
    return toApiException(callCancellationException);
  }

  public static final AppError.ApiException.UnknownException access$toApiException(Throwable th) {
    return toApiException(th);
  }

  public static final AppError.ApiException access$toApiException(IOException iOException) {
    return toApiException(iOException);
  }

  private static final AppError.ApiException.CallCancellationException toApiException(CallCancellationException callCancellationException) {
    return new AppError.ApiException.CallCancellationException(callCancellationException);
  }

  private static final AppError.ApiException.UnknownException toApiException(Throwable th) {
    // Only this catch-all path logs through Timber; the IOException and cancellation mappings do
    // not log.
    Timber.e(th);
    return new AppError.ApiException.UnknownException(th);
  }

  private static final AppError.ApiException toApiException(IOException iOException) {
    // UnknownHostException and any SocketException, for example ConnectException, become
    // NetworkException. SocketTimeoutException becomes TimeoutException, and every other
    // IOException becomes UnknownException.
    return ((iOException instanceof UnknownHostException) || (iOException instanceof SocketException)) ? new AppError.ApiException.NetworkException(iOException) : iOException instanceof SocketTimeoutException ? new AppError.ApiException.TimeoutException(iOException) : new AppError.ApiException.UnknownException(iOException);
  }

  static final String errorBodyAsString(HttpException httpException) {
    try {
      Response<?> retrofitResponse = httpException.response();
      Intrinsics.checkNotNull(retrofitResponse);
      // Only an unsuccessful response carries an error body.
      if (retrofitResponse.isSuccessful()) {
        retrofitResponse = null;
      }
      // A successful response was nulled above, so this check throws rather than reading a body
      // that does not exist.
      Intrinsics.checkNotNull(retrofitResponse);
      ResponseBody errorBody = retrofitResponse.errorBody();
      Intrinsics.checkNotNull(errorBody);
      String bodyText;
      try {
        // string() reads and decodes the whole body. The body is closed on both the failure and
        // the success path, and a close failure is attached to the original cause.
        bodyText = errorBody.string();
      } catch (Throwable cause) {
        try {
          throw cause;
        } finally {
          CloseableKt.closeFinally(errorBody, cause);
        }
      }
      CloseableKt.closeFinally(errorBody, null);
      return bodyText;
    } catch (Throwable thrown) {
      // Every failure, including checked ones such as IOException, is rethrown unchanged through
      // sneakyThrow, so callers see the original exception even though none is declared.
      throw sneakyThrow(thrown);
    }
  }

  private static final AppError.ApiException.ErrorButton toButton(BaseResponse.ButtonResponse buttonResponse) {
    String caption = buttonResponse.getCaption();
    String url = buttonResponse.getUrl();
    BaseResponse.ParamsResponse params = buttonResponse.getParams();
    String authToken = null;
    // Both tokens come from the optional params; when params is missing, both stay null.
    String accessToken = params != null ? params.getAccessToken() : null;
    BaseResponse.ParamsResponse authParams = buttonResponse.getParams();
    if (authParams != null) {
      authToken = authParams.getAuthToken();
    }
    return new AppError.ApiException.ErrorButton(caption, url, new AppError.ApiException.ErrorButton.Params(accessToken, authToken));
  }

  private static final AppError.ApiException.Link toLink(BaseResponse.LinkResponse linkResponse) {
    return new AppError.ApiException.Link(linkResponse.getTitle(), linkResponse.getUrl());
  }

  private static final AppError.ApiException.Messages toMessages(BaseResponse.MessagesResponse messagesResponse) {
    return new AppError.ApiException.Messages(-1, messagesResponse.getTitle(), messagesResponse.getDescription());
  }

  static final AppError.ApiException.ServerException.Error toServerErrorException(BaseResponse.ErrorResponse errorResponse) {
    String code = errorResponse.getCode();
    String message = errorResponse.getMessage();
    BaseResponse.MessagesResponse messagesResponse = errorResponse.getMessages();
    AppError.ApiException.Messages messages = messagesResponse != null ? toMessages(messagesResponse) : null;
    BaseResponse.LinkResponse linkResponse = errorResponse.getLink();
    AppError.ApiException.Link link = linkResponse != null ? toLink(linkResponse) : null;
    Iterable buttons = errorResponse.getButton();
    ArrayList buttonList = null;
    if (buttons != null) {
      // The capacity is the collection size, or 10 when the iterable is not a Collection.
      ArrayList mappedButtons = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttons, 10));
      Iterator it = buttons.iterator();
      while (it.hasNext()) {
        mappedButtons.add(toButton((BaseResponse.ButtonResponse) it.next()));
      }
      buttonList = mappedButtons;
    }
    // A missing button list becomes an empty list, so consumers never receive null buttons.
    // Messages and link stay null when absent.
    return new AppError.ApiException.ServerException.Error(code, message, messages, link, buttonList == null ? EmptyList.INSTANCE : buttonList, errorResponse.getPathOrLink());
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
