package app.net.interceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.internal.http.RealInterceptorChain;

/**
 * The context argument is never stored, so constructing this interceptor has no side effects.
 */
public final class ContextInterceptor implements Interceptor {
  public ContextInterceptor(Context context) {
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // Throws ClassCastException for any chain that is not a RealInterceptorChain.
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    // Whatever realChain.proceed returns for realChain.request() is passed back unchanged.
    return realChain.proceed(realChain.request());
  }
}
