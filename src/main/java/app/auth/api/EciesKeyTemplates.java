/*
 * Assembles a Tink key template for ECIES-AEAD-HKDF private keys by nesting messages from the
 * inside out: a bytes-parameter message holding paramBytes, a wrapper around the DEM template, and
 * an outer parameters message that takes both plus the point format. That outer message goes into
 * the key message built by z_2, and the result of that message's n() becomes the template's value,
 * next to a fixed type URL and the caller's output prefix type. TEMPLATE keeps one such result as
 * a shared constant.
 */
package app.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzgr;
import com.google.android.gms.internal.firebase_auth_api.zzjk;
import com.google.android.gms.internal.firebase_auth_api.zzyu;

@Deprecated
public final class EciesKeyTemplates {
    /**
     * Default template: uncompressed point format, the default DEM template, TINK output prefix
     * and an empty parameter byte array.
     */
    public static final com.google.android.gms.internal.firebase_auth_api.j0_2 TEMPLATE = createKeyTemplate(
            zzgr.UNCOMPRESSED, DemKeyTemplates.defaultTemplate, zzjk.TINK, new byte[0]);

    static {
        createKeyTemplate(zzgr.COMPRESSED, DemKeyTemplates.defaultTemplate, zzjk.RAW, new byte[0]);
        createKeyTemplate(zzgr.UNCOMPRESSED, DemKeyTemplates.alternativeTemplate, zzjk.TINK, new byte[0]);
    }

    /**
     * Each outer setter needs the finished inner message, so the builders are filled and built
     * innermost first; paramBytes must not be null, because its length is read.
     */
    public static com.google.android.gms.internal.firebase_auth_api.j0_2 createKeyTemplate(zzgr pointFormat,
            com.google.android.gms.internal.firebase_auth_api.j0_2 demTemplate, zzjk outputPrefix, byte[] paramBytes) {
        ProtoBuilderBase keyBuilder = com.google.android.gms.internal.firebase_auth_api.z_2.o();
        ProtoBuilderBase bytesParamsBuilder = com.google.android.gms.internal.firebase_auth_api.d0_2.o();
        // Before every setter the builder copies its instance if it has already been built, so a
        // message returned by an earlier build() is not changed by later edits; the same guard
        // repeats before each mutation below.
        if (bytesParamsBuilder.isBuilt) {
            bytesParamsBuilder.copyOnWrite();
            bytesParamsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.d0_2.y(
                (com.google.android.gms.internal.firebase_auth_api.d0_2) bytesParamsBuilder.instance);
        if (bytesParamsBuilder.isBuilt) {
            bytesParamsBuilder.copyOnWrite();
            bytesParamsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.d0_2.z(
                (com.google.android.gms.internal.firebase_auth_api.d0_2) bytesParamsBuilder.instance);
        // Wraps the whole of paramBytes, from offset 0 for its full length.
        zzyu bytes = zzyu.x(paramBytes, 0, paramBytes.length);
        if (bytesParamsBuilder.isBuilt) {
            bytesParamsBuilder.copyOnWrite();
            bytesParamsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.d0_2.A(
                (com.google.android.gms.internal.firebase_auth_api.d0_2) bytesParamsBuilder.instance, bytes);
        com.google.android.gms.internal.firebase_auth_api.d0_2 bytesParams =
                (com.google.android.gms.internal.firebase_auth_api.d0_2) bytesParamsBuilder.build();
        // The DEM template is wrapped in its own message before it can be placed into the outer
        // parameters.
        ProtoBuilderBase templateParamsBuilder = com.google.android.gms.internal.firebase_auth_api.y_2.o();
        if (templateParamsBuilder.isBuilt) {
            templateParamsBuilder.copyOnWrite();
            templateParamsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.y_2.w(
                (com.google.android.gms.internal.firebase_auth_api.y_2) templateParamsBuilder.instance, demTemplate);
        com.google.android.gms.internal.firebase_auth_api.y_2 templateParams =
                (com.google.android.gms.internal.firebase_auth_api.y_2) templateParamsBuilder.build();
        // The outer parameters take the bytes message, the DEM wrapper and the point format, each
        // set through the same copy-if-built guard.
        ProtoBuilderBase paramsBuilder = com.google.android.gms.internal.firebase_auth_api.a0_2.t();
        if (paramsBuilder.isBuilt) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.a0_2.y(
                (com.google.android.gms.internal.firebase_auth_api.a0_2) paramsBuilder.instance, bytesParams);
        if (paramsBuilder.isBuilt) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.a0_2.z(
                (com.google.android.gms.internal.firebase_auth_api.a0_2) paramsBuilder.instance, templateParams);
        if (paramsBuilder.isBuilt) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.a0_2.A(
                (com.google.android.gms.internal.firebase_auth_api.a0_2) paramsBuilder.instance, pointFormat);
        com.google.android.gms.internal.firebase_auth_api.a0_2 params =
                (com.google.android.gms.internal.firebase_auth_api.a0_2) paramsBuilder.build();
        if (keyBuilder.isBuilt) {
            keyBuilder.copyOnWrite();
            keyBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.z_2.w(
                (com.google.android.gms.internal.firebase_auth_api.z_2) keyBuilder.instance, params);
        com.google.android.gms.internal.firebase_auth_api.w0_2 key =
                (com.google.android.gms.internal.firebase_auth_api.z_2) keyBuilder.build();
        // The type URL is a fixed string, so every template from this method names the same key
        // type whatever the arguments; only the output prefix and the value vary.
        KeyTemplateBuilder templateBuilder = com.google.android.gms.internal.firebase_auth_api.j0_2.o();
        new EciesPrivateKeyManager();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        templateBuilder.setOutputPrefixType(outputPrefix);
        templateBuilder.setValue(key.n());
        return templateBuilder.build();
    }
}
