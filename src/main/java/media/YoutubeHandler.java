package media;

import kotlin.Pair;

/**
 * What the YouTube player screens need from the app: the package's signing-certificate hash for
 * the API's Android restriction, and the API key, which is empty until loadApiKey runs.
 */
public interface YoutubeHandler {
    Pair<String, String> getPackageSignature();

    void loadApiKey();

    String getApiKey();
}
