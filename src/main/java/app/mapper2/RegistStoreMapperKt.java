/*
 * Builds the store-registration request body by converting each domain entry to a parameter body.
 * It then serializes the whole list with Gson into one JSON array string, which the body wraps. A
 * null request list makes the conversion throw, and an empty list yields the string "[]".
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.request.store.RegistStoreParamBody;
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody;
import com.torronor.majica.domain2.model.request.RegistStoreParamRequest;
import com.torronor.majica.domain2.model.request.RegistStoreRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class RegistStoreMapperKt {
   public static final FennelixStoreBody toRegistStoreBody(RegistStoreRequest request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      Gson gson = new Gson();
      Iterable list = request.getList();
      Collection bodies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         bodies.add(toRegistStoreParamBody((RegistStoreParamRequest)iterator.next()));
      }

      String json = gson.toJson(bodies);
      // Asserts that the serialized text is non-null before it is wrapped.
      Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(list.map {\u2026RegistStoreParamBody() })");
      return new FennelixStoreBody(json);
   }

   public static final RegistStoreParamBody toRegistStoreParamBody(RegistStoreParamRequest request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      // Each entry keeps only its serial store id and its favorite flag.
      return new RegistStoreParamBody(request.getSerialstoreid(), request.getFavoriteFlg());
   }
}
