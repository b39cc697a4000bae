/*
 * Static helpers that turn server error payloads and low-level exceptions into the domain's
 * ApiException types. toServerErrorException converts one parsed ErrorResponse into a
 * ServerException.Error, using the private toMessages, toLink and toButton converters for its
 * nested parts. errorBodyAsString reads the raw error body of a Retrofit HttpException so a mapper
 * can parse it. The public access$toApiException overloads forward to private ones that pick an
 * ApiException subtype by exception type. ApiExceptionMapper calls these helpers while it maps
 * throwables.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.torronor.majica.dataremote.response.BaseResponse;
import com.torronor.majica.dataremote.service.CallCancellationException;
import com.torronor.majica.domain.model.AppError;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.KotlinNullPointerException;
import kotlin.collections.EmptyList;

import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import retrofit2.Response;

import retrofit2.HttpException;

public final class ApiErrors {

   /**
    * Nested messages and link stay null when the payload lacks them, but the button list is never
    * null: a missing list becomes an empty list, and each ButtonResponse is converted in order by
    * toButton.
    */
   static final AppError.ApiException.ServerException.Error toServerErrorException(BaseResponse.ErrorResponse errorResponse) {
      String code = errorResponse.getCode();
      String message = errorResponse.getMessage();
      BaseResponse.MessagesResponse messagesResponse = errorResponse.getMessages();
      AppError.ApiException.Messages messages = messagesResponse != null ? toMessages(messagesResponse) : null;
      BaseResponse.LinkResponse linkResponse = errorResponse.getLink();
      AppError.ApiException.Link link = linkResponse != null ? toLink(linkResponse) : null;
      Iterable buttonResponses = errorResponse.getButton();
      List buttons;
      if (buttonResponses != null) {
         // collectionSizeOrDefault returns the real size when the Iterable is a Collection and 10
         // otherwise, so it is only a capacity hint for the ArrayList.
         Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttonResponses, 10));
         Iterator iterator = buttonResponses.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            BaseResponse.ButtonResponse buttonResponse = (BaseResponse.ButtonResponse)item;
            AppError.ApiException.ErrorButton button = toButton(buttonResponse);
            destination.add(button);
         }

         buttons = (List)destination;
      } else {
         buttons = null;
      }

      // Substituting the empty list means consumers of Error can iterate its buttons without a
      // null check.
      List buttonList = buttons;
      if (buttonList == null) {
         buttonList = EmptyList.INSTANCE;
      }

      return new AppError.ApiException.ServerException.Error(code, message, messages, link, buttonList, errorResponse.getPathOrLink());
   }

   private static final AppError.ApiException.ErrorButton toButton(BaseResponse.ButtonResponse buttonResponse) {
      String caption = buttonResponse.getCaption();
      String url = buttonResponse.getUrl();
      BaseResponse.ParamsResponse params = buttonResponse.getParams();
      String accessToken;
      // Params is always created, even when the button has no params object; in that case both of
      // its tokens are null.
      if (params != null) {
         accessToken = params.getAccessToken();
      } else {
         accessToken = null;
      }

      params = buttonResponse.getParams();
      String authToken;
      if (params != null) {
         authToken = params.getAuthToken();
      } else {
         authToken = null;
      }

      return new AppError.ApiException.ErrorButton(caption, url, new AppError.ApiException.ErrorButton.Params(accessToken, authToken));
   }

   private static final AppError.ApiException.Link toLink(BaseResponse.LinkResponse linkResponse) {
      return new AppError.ApiException.Link(linkResponse.getTitle(), linkResponse.getUrl());
   }

   private static final AppError.ApiException.Messages toMessages(BaseResponse.MessagesResponse messagesResponse) {
      String title = messagesResponse.getTitle();
      String description = messagesResponse.getDescription();
      return new AppError.ApiException.Messages(-1, title, description);
   }

   /**
    * Throws if the exception has no response, if the response was successful, or if it has no
    * error body. The body is closed after reading whether or not the read succeeds. Any checked
    * exception, such as an IOException from reading the body, leaves the method unchanged through
    * rethrow.
    */
   static final String errorBodyAsString(HttpException exception) throws KotlinNullPointerException {
       try {
          Response<?> response = exception.response();
          Intrinsics.checkNotNull(response);
          // only an unsuccessful response carries an error body
          if (response.isSuccessful()) {
             // Clearing a successful response makes the next checkNotNull throw, so a 2xx response
             // is reported as a failure rather than read.
             response = null;
          }
          Intrinsics.checkNotNull(response);
          ResponseBody body = response.errorBody();
          Intrinsics.checkNotNull(body);
          String content;
          try {
             content = body.string();
          } catch (Throwable error) {
             try {
                throw error;
             } finally {
                // closeFinally closes the body and, if closing also fails, attaches that failure
                // as suppressed to the read error, which is then rethrown.
                CloseableKt.closeFinally(body, error);
             }
          }
          CloseableKt.closeFinally(body, null);
          return content;
       } catch (Throwable undeclared) {
          throw rethrow(undeclared);
       }
   }

   /**
    * These public forwarders exist so code outside this class can reach the private overloads with
    * the same name.
    */
   public static final AppError.ApiException.CallCancellationException access$toApiException(CallCancellationException exception) {
      return toApiException(exception);
   }

   public static final AppError.ApiException.UnknownException access$toApiException(Throwable throwable) {
      return toApiException(throwable);
   }

   public static final AppError.ApiException access$toApiException(IOException exception) {
      return toApiException(exception);
   }

   /**
    * UnknownHostException and any SocketException become NetworkException, SocketTimeoutException
    * becomes TimeoutException, and every other IOException becomes UnknownException. For example,
    * a java.net.ConnectException is a SocketException and so maps to NetworkException.
    */
   private static final AppError.ApiException toApiException(IOException exception) {
      Object apiException;
      if (!(exception instanceof UnknownHostException) && !(exception instanceof SocketException)) {
         apiException = exception instanceof SocketTimeoutException ? (AppError.ApiException)(new AppError.ApiException.TimeoutException((Throwable)exception)) : (AppError.ApiException)(new AppError.ApiException.UnknownException((Throwable)exception));
      } else {
         apiException = new AppError.ApiException.NetworkException((Throwable)exception);
      }

      return (AppError.ApiException)apiException;
   }

   private static final AppError.ApiException.CallCancellationException toApiException(CallCancellationException exception) {
      return new AppError.ApiException.CallCancellationException((Throwable)exception);
   }

   private static final AppError.ApiException.UnknownException toApiException(Throwable throwable) {
      // This overload logs its input before wrapping it, so failures that reach it are logged even
      // when the caller already logged the original throwable.
      Timber.e(throwable);
      return new AppError.ApiException.UnknownException(throwable);
   }

   // throws the given throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the throwable is thrown unchanged without a
      // checked-exception declaration; the RuntimeException return type only lets callers write
      // throw rethrow(...).
      throw (T) thrown;
   }
}
