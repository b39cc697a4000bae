/*
 * Gives the YouTube handler two things: the app's package name paired with a hex SHA-1 fingerprint
 * of its signing certificate, and an API key string. getPackageSignature reads the signing info
 * from the package manager and hashes each certificate through hashSignatures, then returns only
 * the first hash. The key is kept in a mutable field that loadApiKey sets, so getApiKey returns
 * the loaded key only after loadApiKey has been called.
 */
package com.torronor.majica.features.youtube;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import kotlin.jvm.internal.Intrinsics;

import media.YoutubeHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class YoutubeApiKeyProvider implements YoutubeHandler {
    public String apiKey;
    public final Context context;

    public YoutubeApiKeyProvider(Context context) {
        this.context = context;
        // getApiKey returns this initial value until loadApiKey runs.
        this.apiKey = "";
    }

    @Override // media.YoutubeHandler
    public final Pair<String, String> getPackageSignature() {
        List<String> list;
        PackageManager packageManager = this.context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        String packageName = this.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        try {
            // signingInfo is filled here because the GET_SIGNING_CERTIFICATES flag is passed.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            // With several signers the current APK content signers are hashed, and with one signer
            // its certificate history is hashed instead; firstOrNull below picks the first entry
            // of whichever array was used.
            if (packageInfo.signingInfo.hasMultipleSigners()) {
                Signature[] apkContentsSigners = packageInfo.signingInfo.getApkContentsSigners();
                Intrinsics.checkNotNullExpressionValue(apkContentsSigners, "packageInfo.signingInfo.apkContentsSigners");
                list = hashSignatures(apkContentsSigners);
            } else {
                Signature[] signingCertificateHistory = packageInfo.signingInfo.getSigningCertificateHistory();
                Intrinsics.checkNotNullExpressionValue(signingCertificateHistory, "packageInfo.signingInfo.signingCertificateHistory");
                list = hashSignatures(signingCertificateHistory);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package sets list to null, which leads to an empty hash below rather than
            // an exception.
            list = null;
        }
        // The result is also null when the array is empty or the first digest failed, so each
        // failure path ends in an empty hash string.
        String hash = list != null ? CollectionsKt.firstOrNull(list) : null;
        if (hash == null) {
            hash = "";
        }
        return new Pair<>(this.context.getPackageName(), hash);
    }

    /**
     * Returns one entry per signature, in input order; an entry is null when SHA1 is unavailable,
     * so callers must allow null elements.
     */
    public final List<String> hashSignatures(Signature[] signatureArr) {
        byte[] bArr;
        String str;
        ArrayList<String> arrayList = new ArrayList<>();
        for (Signature signature : signatureArr) {
            bArr = signature.toByteArray();
            try {
                MessageDigest instance = MessageDigest.getInstance("SHA1");
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"SHA1\")");
                byte[] digest = instance.digest(bArr);
                Intrinsics.checkNotNullExpressionValue(digest, "md.digest(signature)");
                // Each byte becomes two lowercase hex digits with no separator, so a 20-byte
                // digest gives a 40-character string; the -1 limit turns truncation off, so the
                // "..." marker is never used.
                str = ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b));
            } catch (NoSuchAlgorithmException e) {
                str = null;
            }
            arrayList.add(str);
        }
        return arrayList;
    }

    @Override // media.YoutubeHandler
    public final void loadApiKey() {
        // After this call getApiKey returns this fixed string instead of the initial value.
        this.apiKey = "YOUR_YOUTUBE_API_KEY";
    }

    @Override // media.YoutubeHandler
    public final String getApiKey() {
        return this.apiKey;
    }
}
