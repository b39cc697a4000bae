/*
 * Process-wide cache that reads the last signed-in Google account from the private
 * "com.google.android.gms.signin" preferences. getInstance creates one shared instance under a
 * static lock. getSignInAccount looks up the default account id, then reads that account's stored
 * JSON, and each preference read goes through getStringValue under the instance lock.
 */
package app.auth.google;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class GoogleSignInCache {

   public static GoogleSignInCache instance;
   public static final ReentrantLock instanceLock = new ReentrantLock();
   public final SharedPreferences preferences;
   public final ReentrantLock lock = new ReentrantLock();

   /**
    * Holds instanceLock across the null check and the creation so that concurrent first calls
    * build only one instance; creation uses the application context rather than the caller's.
    */
   public static GoogleSignInCache getInstance(Context context) {
      Objects.requireNonNull(context, "null reference");
      instanceLock.lock();

      GoogleSignInCache instance;
      try {
         if (GoogleSignInCache.instance == null) {
            GoogleSignInCache.instance = new GoogleSignInCache(context.getApplicationContext());
         }

         instance = GoogleSignInCache.instance;
      } finally {
         instanceLock.unlock();
      }
      return instance;
   }

   public final GoogleSignInAccount getSignInAccount() {
      // Two-step lookup where an empty or missing id returns null. For id "abc" the second key is
      // "googleSignInAccount:abc", and its builder is sized from the 20 characters of prefix plus
      // colon. Missing JSON or a JSONException from zab also yields null.
      String lastSignedInAccount = this.getStringValue("defaultGoogleSignInAccount");
      if (!TextUtils.isEmpty(lastSignedInAccount)) {
         String json = this.getStringValue(
               new StringBuilder(20 + String.valueOf(lastSignedInAccount).length()).append("googleSignInAccount").append(":").append(lastSignedInAccount).toString()
         );
         if (json != null) {
            try {
               return GoogleSignInAccount.zab(json);
            } catch (JSONException e) {
               return null;
            }
         }
      }
      return null;
   }

   public GoogleSignInCache(Context context) {
      this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
   }

   public final String getStringValue(String key) {
      this.lock.lock();

      String value;
      try {
         value = this.preferences.getString(key, null);
      } finally {
         this.lock.unlock();
      }

      return value;
   }

}
