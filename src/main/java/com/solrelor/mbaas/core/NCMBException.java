/*
 * Checked exception carrying a public error code, which is left empty when only a cause is given.
 */
package com.solrelor.mbaas.core;

public class NCMBException extends Exception {
    public String errorCode;

    public NCMBException(String code, String message) {
        super(message);
        this.errorCode = code;
    }

    public NCMBException(Throwable cause) {
        super(cause);
        this.errorCode = "";
    }
}
