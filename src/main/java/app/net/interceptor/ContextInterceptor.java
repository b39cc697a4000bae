package app.net.interceptor;

import android.content.Context;

import gn.q_2;
import gn.z_2;

import java.io.IOException;

import ln.f_2;

/**
 * The context argument is never stored, so constructing this interceptor has no side effects.
 */
public final class ContextInterceptor implements q_2 {
  public ContextInterceptor(Context context) {
  }

  @Override
  public final z_2 intercept(q_2.a_2 chain) throws IOException {
    // Throws ClassCastException for any chain that is not an f_2.
    f_2 realChain = (f_2) chain;
    // Whatever realChain.a returns for realChain.f is passed back unchanged.
    z_2 originalResponse = realChain.a(realChain.f);
    return originalResponse;
  }
}
