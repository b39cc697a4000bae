/*
 * A provider with no dependencies, shared as one stateless factory instance, that builds a new
 * DefaultBarcodeOfflineErrorHandler each time it is asked.
 */
package com.torronor.majica.dataremote;

public final class DefaultBarcodeOfflineErrorHandler_Factory implements javax.inject.Provider {
    /**
     * Returns the shared factory, which is created lazily when InstanceHolder is first loaded.
     */
    public static DefaultBarcodeOfflineErrorHandler_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultBarcodeOfflineErrorHandler newInstance() {
        return new DefaultBarcodeOfflineErrorHandler();
    }

    @Override
    public DefaultBarcodeOfflineErrorHandler get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        private static final DefaultBarcodeOfflineErrorHandler_Factory INSTANCE = new DefaultBarcodeOfflineErrorHandler_Factory();

        private InstanceHolder() {
        }

        public static DefaultBarcodeOfflineErrorHandler_Factory getInstance() {
            return INSTANCE;
        }
    }
}
