/*
 * A provider with no dependencies, shared as one stateless factory instance, that builds a new
 * DefaultCommonOfflineErrorHandler each time it is asked.
 */
package com.torronor.majica.dataremote;

public final class DefaultCommonOfflineErrorHandler_Factory implements javax.inject.Provider {
    /**
     * Returns the shared factory, which is created lazily when InstanceHolder is first loaded.
     */
    public static DefaultCommonOfflineErrorHandler_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultCommonOfflineErrorHandler newInstance() {
        return new DefaultCommonOfflineErrorHandler();
    }

    @Override
    public DefaultCommonOfflineErrorHandler get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        private static final DefaultCommonOfflineErrorHandler_Factory INSTANCE = new DefaultCommonOfflineErrorHandler_Factory();

        private InstanceHolder() {
        }

        public static DefaultCommonOfflineErrorHandler_Factory getInstance() {
            return INSTANCE;
        }
    }
}
