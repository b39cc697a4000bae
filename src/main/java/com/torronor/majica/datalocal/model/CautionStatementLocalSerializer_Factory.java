/*
 * Dependency-injection provider that returns a new serializer on every get call, while the factory
 * itself is a single shared instance.
 */
package com.torronor.majica.datalocal.model;

import javax.inject.Provider;

public final class CautionStatementLocalSerializer_Factory implements Provider<CautionStatementLocalSerializer> {

    /**
     * The holder class is initialized only on first access, so the shared factory is created once,
     * lazily, under the JVM's class-initialization locking.
     */
    public static final class InstanceHolder {
        private static final CautionStatementLocalSerializer_Factory INSTANCE = new CautionStatementLocalSerializer_Factory();

        public static CautionStatementLocalSerializer_Factory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static CautionStatementLocalSerializer_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CautionStatementLocalSerializer newInstance() {
        return new CautionStatementLocalSerializer();
    }

    @Override // javax.inject.Provider
    public CautionStatementLocalSerializer get() {
        return newInstance();
    }
}
