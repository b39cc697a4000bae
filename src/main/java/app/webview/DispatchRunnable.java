package app.webview;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.q_2;

import firestoreutil.LocalWriteTransaction;
import firestoreutil.MutableListener;
import http.ExecutorCallAdapterFactory;
import http.ResponseCallback;
import http.RetrofitResponse;
import kotlin.jvm.internal.Intrinsics;
import localstore.TargetRegistry;
import localstore.WriteResult;
import mutations.WriteMutation;
import popinfo.ui.PopinfoWebBridge;
import tasks.CompletionSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One Runnable type serves several posted actions. The kind field picks the action and decides how
 * first, second and third are cast.
 */
public final class DispatchRunnable implements Runnable {
  // Selects which action run() performs; the other fields carry its operands.
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        String param = (String) this.second;
        JsBridge jsBridge = (JsBridge) this.third;
        Intrinsics.checkNotNullParameter(param, "$param");
        Intrinsics.checkNotNullParameter(jsBridge, "this$0");
        // The callback name is spliced into a javascript: URL. Anything other than an identifier
        // path is dropped without calling the page.
        if (!isCallbackName((String) this.first)) {
          return;
        }
        // With first "cb" and param abc this yields javascript:cb("abc"). Only the name is
        // checked, so double quotes inside param must already be escaped by the caller.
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
      case 2:
        MutableListener listener = (MutableListener) this.first;
        Object object = this.second;
        FirebaseFirestoreException firebaseFirestoreException = (FirebaseFirestoreException) this.third;
        // Events that arrive while the listener is muted are dropped.
        if (!listener.muted) {
            listener.eventListener.onEvent(object, firebaseFirestoreException);
        }
        return;
      case 3:
        com.google.firebase.firestore.core.h_2 client = (com.google.firebase.firestore.core.h_2) this.first;
        List list = (List) this.second;
        CompletionSource userTask = (CompletionSource) this.third;
        q_2 queue = client.f;
        queue.g("writeMutations");
        TargetRegistry targetRegistry = queue.a;
        Objects.requireNonNull(targetRegistry);
        // The whole batch shares one local timestamp.
        Timestamp timestamp = new Timestamp(new Date());
        // This set collects the keys of every document the batch touches, with duplicates
        // collapsed.
        HashSet hashSet = new HashSet();
        for (WriteMutation mutation : (List<WriteMutation>) list) {
          hashSet.add(mutation.documentKey);
        }
        WriteResult writeResult = (WriteResult) targetRegistry.persistence.runTransaction("Locally write mutations", new LocalWriteTransaction(targetRegistry, hashSet, list, timestamp));
        int i = writeResult.batchId;
        // The map under queue.m is created on first use. The task is then stored under the batch
        // id returned by the local write.
        Map map = (Map) queue.j.get(queue.m);
        if (map == null) {
          map = new HashMap();
          queue.j.put(queue.m, map);
        }
        map.put(Integer.valueOf(i), userTask);
        queue.h(writeResult.changes, null);
        queue.b.b();
        return;
      default:
        ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback forwardingCallback = (ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback) this.first;
        ResponseCallback responseCallback = (ResponseCallback) this.second;
        RetrofitResponse retrofitResponse = (RetrofitResponse) this.third;
        // If the call was cancelled before delivery, the callback gets an IOException "Canceled"
        // instead of the response.
        if (forwardingCallback.this$0.delegate.isCanceled()) {
          responseCallback.onFailure(forwardingCallback.this$0, new IOException("Canceled"));
          return;
        } else {
          responseCallback.onResponse(forwardingCallback.this$0, retrofitResponse);
          return;
        }
    }
  }

  // Accepts a function name or a dotted path of identifiers, such as "ns.callback".
  private static boolean isCallbackName(String name) {
    // Null or empty names are rejected.
    if (name == null || name.isEmpty()) {
      return false;
    }
    // The limit of -1 keeps trailing empty parts, so "a." and "a..b" fail instead of passing as
    // "a".
    for (String part : name.split("\\.", -1)) {
      if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
        return false;
      }
      for (int i = 1; i < part.length(); i++) {
        char c = part.charAt(i);
        // Ignorable characters are rejected even though Java accepts them inside identifiers.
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
