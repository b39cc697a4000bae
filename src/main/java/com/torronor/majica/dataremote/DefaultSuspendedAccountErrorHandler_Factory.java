/*
 * A provider with no dependencies, shared as one stateless factory instance, that builds a new
 * DefaultSuspendedAccountErrorHandler each time it is asked.
 */
package com.torronor.majica.dataremote;

public final class DefaultSuspendedAccountErrorHandler_Factory implements javax.inject.Provider {
    /**
     * Returns the shared factory, which is created lazily when InstanceHolder first loads.
     */
    public static DefaultSuspendedAccountErrorHandler_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultSuspendedAccountErrorHandler newInstance() {
        return new DefaultSuspendedAccountErrorHandler();
    }

    @Override
    public DefaultSuspendedAccountErrorHandler get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        private static final DefaultSuspendedAccountErrorHandler_Factory INSTANCE = new DefaultSuspendedAccountErrorHandler_Factory();

        private InstanceHolder() {
        }

        public static DefaultSuspendedAccountErrorHandler_Factory getInstance() {
            return INSTANCE;
        }
    }
}
