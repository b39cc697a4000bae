/*
 * Builds a JavaScript call from a callback name and one string argument, then loads it into a
 * bridge's WebView. It is a Runnable so callers can post it to the view's thread. The kind field
 * picks the target: 0 casts third to JsBridge, 1 casts it to PopinfoWebBridge, and any other value
 * makes run do nothing. Both branches load "javascript:name(\"arg\")" only after isCallbackName
 * accepts the name; a rejected name loads nothing.
 */
package app.webview;


import kotlin.jvm.internal.Intrinsics;
import popinfo.ui.PopinfoWebBridge;

import java.util.Arrays;

public final class DispatchRunnable implements Runnable {
  // Selects which action run() performs; the other fields carry its operands.
  public final int kind;
  /**
   * Callback name, cast to String in run and checked by isCallbackName before it is used.
   */
  public final Object first;
  /**
   * Argument text placed inside double quotes in the call; JsBridge escapes its double quotes
   * before passing it here.
   */
  public final Object second;
  /**
   * Bridge whose webView receives the built URL; it must match the type that kind selects, or the
   * cast throws ClassCastException.
   */
  public final Object third;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        String param = (String) this.second;
        JsBridge jsBridge = (JsBridge) this.third;
        Intrinsics.checkNotNullParameter(param, "$param");
        Intrinsics.checkNotNullParameter(jsBridge, "this$0");
        if (!isCallbackName((String) this.first)) {
          return;
        }
        // With first "app.onEnv" and second {\"a\":1}, the URL becomes
        // javascript:app.onEnv("{\"a\":1}").
        String format = String.format("javascript:%s(\"%s\")", Arrays.copyOf(new Object[]{(String) this.first, param}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        jsBridge.webView.loadUrl(format);
        return;
      case 1:
        String bridgeParam = (String) this.second;
        PopinfoWebBridge popinfoWebBridge = (PopinfoWebBridge) this.third;
        Intrinsics.checkNotNullParameter(bridgeParam, "$param");
        Intrinsics.checkNotNullParameter(popinfoWebBridge, "this$0");
        if (!isCallbackName((String) this.first)) {
          return;
        }
        String format2 = String.format("javascript:%s(\"%s\")", Arrays.copyOf(new Object[]{(String) this.first, bridgeParam}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        popinfoWebBridge.webView.loadUrl(format2);
        return;
    }
  }

  // Accepts a function name or a dotted path of identifiers, such as "ns.callback".
  private static boolean isCallbackName(String name) {
    if (name == null || name.isEmpty()) {
      return false;
    }
    // The -1 limit keeps trailing empty pieces, so "a.", ".a" and "a..b" each yield an empty part
    // and are rejected.
    for (String part : name.split("\\.", -1)) {
      if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
        return false;
      }
      for (int i = 1; i < part.length(); i++) {
        char c = part.charAt(i);
        // Ignorable characters pass isJavaIdentifierPart, so they are refused separately.
        if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
          return false;
        }
      }
    }
    return true;
  }

  public DispatchRunnable(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
