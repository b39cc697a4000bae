// Stand-in for jp.iridge.popinfo.sdk.exception.InvalidArgumentException from the popinfo SDK, which
// is not available here. Thrown by PopinfoUiUtils.openUrl for an empty URL.
package jp.iridge.popinfo.sdk.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
