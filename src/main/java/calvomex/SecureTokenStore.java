package calvomex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.torronor.majica.datalocal2.utils.CryptoUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.spec.SecretKeySpec;

import jh.r_2;
import jh.u_2;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;

import app.prefs.MBassLastTimeReader;

import app.auth.api.c3_2;
import app.auth.api.e3_2;
import app.auth.api.f3_2;
import app.auth.api.g1_2;
import app.auth.api.o1_2;
import app.auth.api.y2_2;

import xc.p_2;
import xc.x5_2;

/**
 * One class serves several unrelated roles, and type selects which one. The meaning and runtime
 * class of first and second depend on type and on the constructor used, so every cast below is
 * valid only for the matching role.
 */
public final class SecureTokenStore implements ResourceEncoder, Continuation, kd.a_2 {
    /**
     * A single shared cache that getInstance replaces whenever a different name is requested. It
     * is not guarded by a lock.
     */
    public static SecureTokenStore instance;

    // Selects which of the combined behaviours this instance serves.
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Type 4 gets two TreeMaps so that execute visits operations in ascending key order. Every
     * other type gets a concurrent map and a reference queue.
     */
    public SecureTokenStore(int in) {
        this.type = in;

        if (in != 4) {
            this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
            this.second = new ReferenceQueue<>();
            return;
        }
        this.first = new TreeMap<>();
        this.second = new TreeMap<>();
    }

    /**
     * Returns false both when the file already exists and when creation fails. Only the failure is
     * logged.
     */
    public final boolean createMarker() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException ioException) {
            Log.e("FirebaseCrashlytics", new StringBuilder("Error creating marker: ").append((String) this.first).toString(), ioException);
            return false;
        }
    }

    /**
     * Returns "" when ACCESS_TOKEN is missing or empty, without touching the key. Otherwise the
     * stored value is decoded from NO_WRAP Base64 (flag 2) and decrypted with a key derived from
     * context and the fixed IV. Any failure escapes unchecked through sneakyThrow.
     */
    public final String getAccessToken() {
        try {
            String string;

            MBassLastTimeReader sharedPrefersUtils = (MBassLastTimeReader) this.first;
            Context context = (Context) this.second;

            Objects.requireNonNull(sharedPrefersUtils);
            Intrinsics.checkNotNullParameter(context, "context");
            String answer = "";

            CryptoUtils cryptoUtils = CryptoUtils.INSTANCE;
            KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

            SharedPreferences prefs = sharedPrefersUtils.sharedPreferences;

            String key = "ACCESS_TOKEN";

            // clazz is fixed to String, so only the getString branch runs. That is also what makes
            // the String cast below valid.
            boolean a2 = Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class));

            Object o = null;

            if (a2) {
                String s = prefs.getString(key, null);

                o = s;
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                Integer I = prefs.getInt(key, -1);

                o = I;
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                Boolean B = prefs.getBoolean(key, false);

                o = B;
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                Float F = prefs.getFloat(key, -1.0f);

                o = F;
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                Long L = prefs.getLong(key, -1L);

                o = L;
            } else throw new UnsupportedOperationException("Not yet implemented");

            string = (String) o;

            if (string == null) {
                string = "";
            }

            if (!Intrinsics.areEqual(string, "")) {
                try {
                    SecretKeySpec secretKeySpec = cryptoUtils.createKeySpec(cryptoUtils.deriveKey(cryptoUtils.getKeyMaterial(context)));

                    byte[] base64DecodedData = Base64.decode(string, 2);
                    byte[] decryptedData = cryptoUtils.decrypt(secretKeySpec, CryptoUtils.IV, base64DecodedData);

                    answer = new String(decryptedData, CryptoUtils.CHARSET);
                } catch (UnsupportedEncodingException unused) {
                    // Wrapped so that a charset problem surfaces as a security failure like the
                    // other decryption errors.
                    throw new GeneralSecurityException(unused);
                }
            }

            return answer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 9: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = jh.j_2.b;

                // Only a result of exactly 402 swaps in the follow-up task from jh.j_2.a.
                // Runnable::run runs its continuation on the thread that completes it. Any other
                // result passes the original task through.
                return ((Integer) task.getResult()).intValue() == 402
                        ? jh.j_2.a(context, intent).continueWith(Runnable::run, mf.a_2.A)
                        : task;
            }
            case 10: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                String str = (String) this.second;

                u_2 requestDeduplicator = firebaseMessaging.f;
                vn.g continuationWrapper = new vn.g(firebaseMessaging, task, 16);

                Task a;

                // The lookup and the put share one lock, so concurrent calls with the same str
                // join one pending task instead of each starting a request.
                synchronized (requestDeduplicator) {
                    a = (Task) requestDeduplicator.b.getOrDefault(str, null);

                    if (a != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String obj = String.valueOf(str);

                            Log.d("FirebaseMessaging",
                                    obj.length() != 0 ? "Joining ongoing request for: ".concat(obj)
                                    : new String("Joining ongoing request for: "));
                        }
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String obj = String.valueOf(str);

                            Log.d("FirebaseMessaging",
                                    obj.length() != 0 ? "Making new request for: ".concat(obj)
                                    : new String("Making new request for: "));
                        }

                        FirebaseMessaging firebaseMessaging2 = (FirebaseMessaging) continuationWrapper.w;
                        Task request = (Task) continuationWrapper.x;

                        jh.o_2 tokenRequestBuilder = firebaseMessaging2.e;

                        // then runs only after task completes, so getResult does not block here.
                        String senderId = (String) request.getResult();

                        // The type 11 continuation removes the entry once this request finishes,
                        // so a later call for the same str starts a new request rather than
                        // reusing a finished one.
                        a = tokenRequestBuilder.a(tokenRequestBuilder.b(senderId, r_2.b(tokenRequestBuilder.a), "*", new Bundle()))
                                .continueWithTask(requestDeduplicator.a, new SecureTokenStore(requestDeduplicator, str, 11));

                        // Stored before the lock is released so that callers arriving while the
                        // request is in flight find it.
                        requestDeduplicator.b.put(str, a);
                    }
                }

                return a;
            }
            // Removal happens under the same lock used for lookup. The task is returned unchanged,
            // so callers see its original success or failure.
            default: {
                u_2 requestDeduplicator = (u_2) this.first;
                String str = (String) this.second;

                synchronized (requestDeduplicator) {
                    requestDeduplicator.b.remove(str);
                }

                return task;
            }
        }
    }

    /**
     * Nested classes are resolved by first resolving their outer class and then looking up the
     * simple name in its scope. Top-level classes are looked up in the package of the parent name.
     * Returns null when there is no name and no outer class, or when nothing matches.
     */
    public final zk.c resolveClass(ol.g content) {
        ul.c safeUnwrap;

        safeUnwrap = content.e();

        if (safeUnwrap != null) content.N();

        zk.c descriptor = null;

        ol.g outerClass = content.x();

        if (outerClass != null) {
            zk.c element2 = resolveClass(outerClass);

            em.h_2 innerScope;

            if (element2 != null) {
                innerScope = element2.I0();
            } else {
                innerScope = null;
            }

            zk.e contributedClassifier;

            if (innerScope != null) {
                contributedClassifier = innerScope.f(content.getName(), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                contributedClassifier = null;
            }

            // A classifier that exists but is not a zk.c yields null.
            return contributedClassifier instanceof zk.c ? (zk.c) contributedClassifier : descriptor;
        }

        if (safeUnwrap == null) {
            return null;
        }

        LazyJavaPackageFragmentProvider packageFragmentProvider = (LazyJavaPackageFragmentProvider) this.first;

        safeUnwrap = safeUnwrap.e();

        Intrinsics.checkNotNullExpressionValue(safeUnwrap, "fqName.parent()");

        Objects.requireNonNull(packageFragmentProvider);

        // Only one fragment for the package is consulted. With none, the result is null.
        LazyJavaPackageFragment lazyJavaPackageFragment = (LazyJavaPackageFragment) CollectionsKt___CollectionsKt.p0(b6.d_2.H(packageFragmentProvider.d(safeUnwrap)));

        if (lazyJavaPackageFragment != null) {
            LazyJavaPackageScope memberScope = lazyJavaPackageFragment.E.d;

            Objects.requireNonNull(memberScope);

            descriptor = memberScope.v(content.getName(), content);
        }

        return descriptor;
    }

    /**
     * Returns null when the keyset was never set up or decryption fails. The input must be
     * URL-safe Base64 (flag 8).
     */
    public final String decrypt(String str) {
        Throwable th;
        f3_2 keysetWrapper3 = (f3_2) this.second;

        if (keysetWrapper3 != null) {
            try {
                // first.second is final, so the outer and inner locks are the same monitor. Java
                // monitors are reentrant, so nesting them cannot deadlock. The whole decryption
                // runs while holding that lock.
                synchronized (keysetWrapper3) {
                    f3_2 keysetWrapper = (f3_2) this.second;
                    o1_2 keysetHandle;

                    synchronized (keysetWrapper) {
                        keysetHandle = keysetWrapper.b.m();
                    }

                    g1_2 primitive = (g1_2) keysetHandle.d();
                    return new String(primitive.a(Base64.decode(str, 8)), "UTF-8");
                }
            } catch (GeneralSecurityException e) {
                th = e;
            } catch (UnsupportedEncodingException e2) {
                th = e2;
            }

            String str2 = String.valueOf(th.getMessage());

            Log.e("CalvomexCryptoHelper",
                    str2.length() != 0 ? "Exception encountered while decrypting bytes:\n".concat(str2)
                    : new String("Exception encountered while decrypting bytes:\n"));
        } else
            Log.e("CalvomexCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        return null;
    }

    /**
     * Returns the serialised keyset as URL-safe Base64, or null if setup failed or writing failed.
     * Failures are logged rather than thrown.
     */
    public final String getPublicKey() {
        if ((f3_2) this.second == null) {
            Log.e("CalvomexCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        com.google.android.gms.internal.firebase_auth_api.d_2 keysetWriter = new com.google.android.gms.internal.firebase_auth_api.d_2(stream, 0);

        Throwable th;

        try {
            synchronized ((f3_2) this.second) {
                f3_2 keysetWrapper = (f3_2) this.second;
                o1_2 keysetHandle;

                synchronized (keysetWrapper) {
                    keysetHandle = keysetWrapper.b.m();
                }

                // Writing happens under the keyset lock, so the handle cannot change while it is
                // being written to the stream.
                keysetHandle.c().g(keysetWriter);
            }

            return Base64.encodeToString(stream.toByteArray(), 8);
        } catch (GeneralSecurityException e) {
            th = e;
        } catch (IOException e2) {
            th = e2;
        }

        String str = String.valueOf(th.getMessage());

        Log.e("CalvomexCryptoHelper",
                str.length() != 0 ? "Exception encountered when attempting to get Public Key:\n".concat(str)
                : new String("Exception encountered when attempting to get Public Key:\n"));
        return null;
    }

    public final void execute(w.a_2 evaluationContext, xc.c ValueRestriction) {
        x5_2 labelStackEntry = new x5_2(ValueRestriction);

        // Operations in first run in ascending key order. Before each one, ValueRestriction.b is
        // cloned so that a result of 2 or -1 rolls back whatever that single operation changed.
        for (Integer orderOfOperationsOfOperationsOfOperationsOfConstructor : (Set<Integer>) ((TreeMap) this.first).keySet()) {
            xc.b_2 variablesOfTypeFromExpression = ValueRestriction.b.clone();

            int i = runOperation(evaluationContext, (xc.o_2) ((TreeMap) this.first).get(orderOfOperationsOfOperationsOfOperationsOfConstructor), labelStackEntry);

            if (i == 2 || i == -1) {
                ValueRestriction.b = variablesOfTypeFromExpression;
            }
        }

        // Operations in second always run after every entry in first. Their results are ignored
        // and nothing is rolled back.
        for (Integer orderOfOperationsOfOperationsOfMapOrToString : (Set<Integer>) ((TreeMap) this.second).keySet()) {
            runOperation(evaluationContext, ((xc.o_2) ((TreeMap) this.second).get(orderOfOperationsOfOperationsOfMapOrToString)), labelStackEntry);
        }
    }

    /**
     * Type 0. The identity-based set treats entries as distinct by reference, even when equals
     * would match.
     */
    public SecureTokenStore(RoomDatabase database) {
        this.type = 0;
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = database;
    }

    public SecureTokenStore(Context context, String str) {
        this.type = 6;
        f3_2 e;
        // The name is stored before str is reused for the key URI, because getInstance compares
        // against this unmodified name.
        this.first = str;

        try {
            y2_2.a();

            e3_2 cCe3_2 = new e3_2();

            // The preference file name and the keystore key id both embed the name, so each name
            // has its own keyset.
            cCe3_2.d(context, String.format("com.google.firebase.auth.api.crypto.%s", str));

            cCe3_2.c(c3_2.a);

            str = String.format("android-keystore://calvomex_master_key_id.%s", str);

            if (str.startsWith("android-keystore://")) {
                cCe3_2.v = str;
                e = cCe3_2.e();
            } else {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }

        } catch (GeneralSecurityException | IOException iOException) {
            str = String.valueOf(iOException.getMessage());

            Log.e("CalvomexCryptoHelper",
                    str.length() != 0 ? "Exception encountered during crypto setup:\n".concat(str)
                    : new String("Exception encountered during crypto setup:\n"));
            e = null;
        }

        this.second = e;
    }

    public SecureTokenStore(MBassLastTimeReader sharedPrefersManagerOld, Context context) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(sharedPrefersManagerOld, "sharedPrefersManagerOld");
        this.first = sharedPrefersManagerOld;
        this.second = context;
    }

    /**
     * The caller supplies type, and with it the meaning of first and second.
     */
    public SecureTokenStore(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    public SecureTokenStore(LazyJavaPackageFragmentProvider packageFragmentProvider) {
        il.d_2 a = il.d_2.a;

        this.type = 12;
        this.first = packageFragmentProvider;
        this.second = a;
    }

    /**
     * Returns the cached instance only when its name equals the requested one; two nulls also
     * count as equal. Any other name replaces the cache, so two callers alternating names rebuild
     * the keyset setup each time.
     */
    public static SecureTokenStore getInstance(Context context, String name) {
        SecureTokenStore current = SecureTokenStore.instance;

        if (current != null) {
            String currentName = (String) current.first;

            if (currentName == name || currentName != null && currentName.equals(name)) {
                return SecureTokenStore.instance;
            }
        }

        SecureTokenStore.instance = new SecureTokenStore(context, name);
        return SecureTokenStore.instance;
    }

    /**
     * Any result that is not an xc.i_2 counts as -1, which execute treats as a reason to roll
     * back.
     */
    public static final int runOperation(w.a_2 evaluationContext, xc.o_2 orderOfOperationsOfCallAndBinaryExpression, p_2 value) {
        p_2 result = orderOfOperationsOfCallAndBinaryExpression.b(evaluationContext, Collections.singletonList(value));

        if (result instanceof xc.i_2) return q5.e.H(result.f());

        return -1;
    }

    @Override
    public final void a() {
        ((zc.a_2) this.first).d((zc.b_2) this.second);
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    /**
     * The drawable's bitmap is rewrapped with the pool from first so that the bitmap encoder in
     * second can be reused for drawables.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        Resource<BitmapDrawable> drawable = (Resource<BitmapDrawable>) data;
        Resource b6ResourceOfBitmapAndBitmapPool = new BitmapResource(((BitmapDrawable) drawable.get()).getBitmap(), (BitmapPool) this.first);

        return ((ResourceEncoder) this.second).encode(b6ResourceOfBitmapAndBitmapPool, file, options);
    }

    /**
     * Returns null when the key is absent. No empty-string default is applied here, unlike
     * getPopinfoId.
     */
    public final String getMbassDeviceToken() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(String.class);

        String key = "key_device_token_mbass";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            string = sharedPreferences.getString(key, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            string = (String) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            string = (String) (Object) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            string = (String) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            string = (String) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        return string;
    }

    public final String getFirebaseToken() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(String.class);

        String key = "FIREBASE_TOKEN_1240";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            string = sharedPreferences.getString(key, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            string = (String) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            string = (String) (Object) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            string = (String) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            string = (String) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        return string;
    }

    /**
     * The file name is first, placed inside the directory given by second.b().
     */
    public final File getMarkerFile() {
        return new File(((jg.a_2) this.second).b(), (String) this.first);
    }

    public final String getObjectId() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(String.class);

        String key = "key_object_id";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            string = sharedPreferences.getString(key, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            string = (String) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            string = (String) (Object) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            string = (String) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            string = (String) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        return string;
    }

    public final String getPopinfoId() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(String.class);

        String key = "key_popinfo_id";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            string = sharedPreferences.getString(key, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            string = (String) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            string = (String) (Object) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            string = (String) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            string = (String) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        // A missing id becomes "", so callers never receive null.
        if (string == null) string = "";

        return string;
    }

    public final boolean isDeviceTokenRegistered() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        // Kotlin class references compare by boxed type, so Boolean.class matches the Boolean.TYPE
        // branch and getBoolean with default false is used.
        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_is_device_token_registed";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = (Boolean) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            boolean1 = (Boolean) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            boolean1 = (Boolean) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        // A missing key reads as false.
        return boolean1 == null ? false : boolean1;
    }

    public final boolean isNotificationSettingRequired() {
        boolean z = false;
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_required_notification_setting";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = (Boolean) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            boolean1 = (Boolean) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            boolean1 = (Boolean) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        if (boolean1 == null) z = false;

        else return boolean1.booleanValue();

        return z;
    }

    public final boolean isObjectIdRegistered() {
        boolean z = false;
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).sharedPreferences;

        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_is_object_id_registed";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = (Boolean) (Boolean.valueOf(sharedPreferences.getBoolean(key, false)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            boolean1 = (Boolean) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            boolean1 = (Boolean) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        if (boolean1 == null) z = false;

        else return boolean1.booleanValue();

        return z;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
