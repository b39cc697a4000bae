/*
 * Reads values that an earlier app version left in shared preferences, decrypting the stored
 * access token on the way, and also acts as a Glide resource encoder that rewraps a drawable's
 * bitmap before passing it to another encoder. Each constructor sets type and fills first and
 * second, and every method casts those two fields to the classes its role expects. The preference
 * getters need first to be an MBassLastTimeReader, getAccessToken also needs second to be a
 * Context, and the encoder methods need a BitmapPool in first and a ResourceEncoder in second. The
 * int constructor only creates the empty containers held in the two fields, and no method here
 * reads them.
 */
package calvomex;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.room.RoomDatabase;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.torronor.majica.datalocal2.utils.CryptoUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.prefs.MBassLastTimeReader;

/**
 * One class serves several roles, and type selects which one. The meaning and runtime class of
 * first and second depend on type and on the constructor used, so every cast below is valid only
 * for the matching role. Type 2 reads the settings the earlier app version stored (first is the
 * MBassLastTimeReader over its preference files, second the Context).
 */
public final class SecureTokenStore implements ResourceEncoder {
    // Selects which of the combined behaviours this instance serves.
    public final int type;
    /**
     * Payload by role: an MBassLastTimeReader for type 2, a BitmapPool for the encoder, a
     * ConcurrentHashMap or TreeMap from the int constructor, and an identity-based set for type 0.
     */
    public final Object first;
    /**
     * Partner value by role: a Context for type 2, the wrapped ResourceEncoder for the encoder, a
     * ReferenceQueue or second TreeMap from the int constructor, and the RoomDatabase for type 0.
     */
    public final Object second;

    /**
     * Type 4 gets two TreeMaps, ordered by key. Every other type gets a concurrent map and a
     * reference queue.
     */
    public SecureTokenStore(int in) {
        this.type = in;

        if (in != 4) {
            // Initial capacity 16, load factor 0.75 and concurrency level 10, which hints at how
            // many threads update the map at once.
            this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
            this.second = new ReferenceQueue<>();
            // Returning here keeps the TreeMap assignments below from running, since each final
            // field must be assigned exactly once on every path.
            return;
        }
        this.first = new TreeMap<>();
        this.second = new TreeMap<>();
    }

    /**
     * Needs a type 2 instance. It looks up ACCESS_TOKEN as a String and returns "" when the key is
     * missing or empty. Otherwise it base64-decodes the value, decrypts it with a key derived from
     * the context's key material and the fixed CryptoUtils.IV, and turns the bytes into text with
     * CryptoUtils.CHARSET. Any failure, checked crypto exceptions included, reaches the caller
     * unchanged through sneakyThrow.
     */
    public final String getAccessToken() {
        try {
            String string;

            MBassLastTimeReader sharedPrefersUtils = (MBassLastTimeReader) this.first;
            Context context = (Context) this.second;

            // Fails at once with a NullPointerException when first was never set, before any
            // preference is read.
            Objects.requireNonNull(sharedPrefersUtils);
            Intrinsics.checkNotNullParameter(context, "context");
            String answer = "";

            CryptoUtils cryptoUtils = CryptoUtils.INSTANCE;
            // clazz is fixed to String, so the comparison below is true and only the getString
            // branch runs; the other branches keep the same shape as the getters further down.
            KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

            SharedPreferences prefs = sharedPrefersUtils.prefs;

            String key = "ACCESS_TOKEN";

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

            // o holds a String or null at this point, because only the getString branch is taken.
            string = (String) o;

            // A missing key gives null from getString. Mapping it to "" sends it past the
            // decryption step below, so answer stays "".
            if (string == null) {
                string = "";
            }

            if (!Intrinsics.areEqual(string, "")) {
                try {
                    // The key is rebuilt on every call: the key material is read through the
                    // context, a key is derived from it, and that key is wrapped in a
                    // SecretKeySpec.
                    SecretKeySpec secretKeySpec = cryptoUtils.createKeySpec(cryptoUtils.deriveKey(cryptoUtils.getKeyMaterial(context)));

                    // Flag 2 is Base64.NO_WRAP. Malformed base64 throws IllegalArgumentException,
                    // which the outer catch passes on.
                    byte[] base64DecodedData = Base64.decode(string, 2);
                    byte[] decryptedData = cryptoUtils.decrypt(secretKeySpec, CryptoUtils.IV, base64DecodedData);

                    answer = new String(decryptedData, CryptoUtils.CHARSET);
                } catch (UnsupportedEncodingException unused) {
                    // Reports a charset failure as a GeneralSecurityException, so callers see it
                    // as a crypto failure. The outer catch then rethrows it as is.
                    throw new GeneralSecurityException(unused);
                }
            }

            return answer;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw form tells the compiler this path ends here, so
            // no return value is needed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 0. The set is backed by an IdentityHashMap, so members are matched with == rather than
     * equals: two equal but distinct objects both stay in it.
     */
    public SecureTokenStore(RoomDatabase database) {
        this.type = 0;
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = database;
    }

    /**
     * The preference files of the earlier app version (type 2).
     */
    public final MBassLastTimeReader getPrimary() {
        return (MBassLastTimeReader) this.first;
    }

    /**
     * Type 2 role used by getAccessToken and the preference getters. Only the reader is
     * null-checked here; getAccessToken checks the context itself.
     */
    public SecureTokenStore(MBassLastTimeReader sharedPrefersManagerOld, Context context) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(sharedPrefersManagerOld, "sharedPrefersManagerOld");
        this.first = sharedPrefersManagerOld;
        this.second = context;
    }

    /**
     * Stores both values unchecked, so the caller must choose a type whose casts fit obj and obj2,
     * for example a BitmapPool and a ResourceEncoder for the encoder role.
     */
    public SecureTokenStore(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // The write strategy is whatever the wrapped encoder in second reports.
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // data must be a Resource of BitmapDrawable; any other runtime class fails this cast when
        // get() is called.
        Resource<BitmapDrawable> drawable = (Resource<BitmapDrawable>) data;
        // Only the drawable's Bitmap is kept. It is rewrapped as a BitmapResource tied to the pool
        // in first, so a bitmap encoder can write it.
        Resource b6ResourceOfBitmapAndBitmapPool = new BitmapResource(drawable.get().getBitmap(), (BitmapPool) this.first);

        // The result is the wrapped encoder's report on whether the write to file worked.
        return ((ResourceEncoder) this.second).encode(b6ResourceOfBitmapAndBitmapPool, file, options);
    }

    /**
     * Returns the String under key_device_token_mbass, or null when the key is absent.
     */
    public final String getMbassDeviceToken() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

        kClass = Reflection.getOrCreateKotlinClass(String.class);

        String key = "key_device_token_mbass";

        // Both sides are the String class reference, so this test is true and the branches below
        // it are not reached with this kClass.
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
     * Same lookup as getMbassDeviceToken, for FIREBASE_TOKEN_1240; returns null when the key is
     * absent.
     */
    public final String getFirebaseToken() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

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
     * Same lookup for key_object_id; returns null when the key is absent.
     */
    public final String getObjectId() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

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

    /**
     * Same lookup for key_popinfo_id. Unlike the getters above, it never returns null.
     */
    public final String getPopinfoId() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        String string;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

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

        // An absent key reads as null from getString and is turned into "" here.
        if (string == null) string = "";

        return string;
    }

    /**
     * kClass is the boxed Boolean class. Kotlin class references compare by their boxed Java type,
     * so it matches the Boolean.TYPE test and the getBoolean branch runs, reading
     * key_is_device_token_registed with false as the default.
     */
    public final boolean isDeviceTokenRegistered() {
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_is_device_token_registed";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            boolean1 = (Boolean) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            boolean1 = (Boolean) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        // Guards the unboxing; on the getBoolean path boolean1 is never null, so an absent key
        // gives false.
        return boolean1 == null ? false : boolean1;
    }

    /**
     * Reads key_required_notification_setting the same way as isDeviceTokenRegistered; an absent
     * key gives false.
     */
    public final boolean isNotificationSettingRequired() {
        boolean z = false;
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_required_notification_setting";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            boolean1 = (Boolean) (Object) (Float.valueOf(sharedPreferences.getFloat(key, -1.0f)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            boolean1 = (Boolean) (Object) (Long.valueOf(sharedPreferences.getLong(key, -1L)));
        } else throw new UnsupportedOperationException("Not yet implemented");

        // Either path gives the same result as the single expression in isDeviceTokenRegistered:
        // false for null, otherwise the stored value.
        if (boolean1 == null) z = false;

        else return boolean1.booleanValue();

        return z;
    }

    /**
     * Reads key_is_object_id_registed the same way as isDeviceTokenRegistered; an absent key gives
     * false.
     */
    public final boolean isObjectIdRegistered() {
        boolean z = false;
        SharedPreferences sharedPreferences;

        KClass kClass;
        Boolean boolean1;

        sharedPreferences = ((MBassLastTimeReader) this.first).prefs;

        kClass = Reflection.getOrCreateKotlinClass(Boolean.class);

        String key = "key_is_object_id_registed";

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            Object string = sharedPreferences.getString(key, null);

            boolean1 = (Boolean) string;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            boolean1 = (Boolean) (Object) (Integer.valueOf(sharedPreferences.getInt(key, -1)));
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            boolean1 = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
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
