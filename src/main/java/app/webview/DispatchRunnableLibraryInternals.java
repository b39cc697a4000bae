// Decompiled library internals that stood in app.webview.DispatchRunnable beside the two page
// callbacks: a Firestore snapshot listener dispatch, Firestore's local write of a mutation batch, and
// Retrofit's executor call-back delivery (kinds 2, 3 and the default). Nothing in the app posts
// those kinds, and they name obfuscated or package-private library members, so this file stays out
// of the build.

package app.webview;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.q_2;

import firestoreutil.LocalWriteTransaction;
import firestoreutil.MutableListener;
import http.ExecutorCallAdapterFactory;
import http.ResponseCallback;
import http.RetrofitResponse;
import localstore.TargetRegistry;
import localstore.WriteResult;
import mutations.WriteMutation;
import tasks.CompletionSource;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of three deliveries chosen by kind, reading its three untyped slots as that case's
 * arguments; nothing is checked on construction, so wrong objects only fail as a
 * ClassCastException inside run.
 */
final class DispatchRunnableLibraryInternals implements Runnable {
  /**
   * Any value other than 2 or 3 falls to the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The arguments come in a different order from the fields: the three objects first, then kind.
   */
  DispatchRunnableLibraryInternals(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 2:
        MutableListener listener = (MutableListener) this.first;
        Object object = this.second;
        FirebaseFirestoreException firebaseFirestoreException = (FirebaseFirestoreException) this.third;
        // A muted listener drops the whole event, value and error alike, so nothing raised while
        // muted reaches the wrapped listener.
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
        // One timestamp, taken when the batch is written, is shared by every mutation in it.
        Timestamp timestamp = new Timestamp(new Date());
        // Gathers the distinct document keys the batch touches; repeated keys collapse, e.g. three
        // mutations on two documents give a set of two.
        HashSet hashSet = new HashSet();
        for (WriteMutation mutation : (List<WriteMutation>) list) {
          hashSet.add(mutation.documentKey);
        }
        // The local write runs as one named persistence transaction, and its result supplies the
        // batch id and changes used below.
        WriteResult writeResult = (WriteResult) targetRegistry.persistence.runTransaction("Locally write mutations", new LocalWriteTransaction(targetRegistry, hashSet, list, timestamp));
        int i = writeResult.batchId;
        Map map = (Map) queue.j.get(queue.m);
        // Creates the inner map on first use for that key, so later batches under the same key add
        // to it.
        if (map == null) {
          map = new HashMap();
          queue.j.put(queue.m, map);
        }
        // Keys the caller's completion source by batch id; an existing entry with that id would be
        // replaced.
        map.put(Integer.valueOf(i), userTask);
        queue.h(writeResult.changes, null);
        queue.b.b();
        return;
      default:
        ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback forwardingCallback = (ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback) this.first;
        ResponseCallback responseCallback = (ResponseCallback) this.second;
        RetrofitResponse retrofitResponse = (RetrofitResponse) this.third;
        // Cancellation is checked at delivery time, so a call cancelled after its response arrived
        // reports an IOException("Canceled") instead of the response.
        if (forwardingCallback.this$0.delegate.isCanceled()) {
          responseCallback.onFailure(forwardingCallback.this$0, new IOException("Canceled"));
          return;
        } else {
          // Both outcomes hand the callback the outer call (this$0), not its delegate.
          responseCallback.onResponse(forwardingCallback.this$0, retrofitResponse);
          return;
        }
    }
  }
}
