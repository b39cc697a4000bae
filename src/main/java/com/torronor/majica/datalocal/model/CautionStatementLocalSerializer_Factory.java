package com.torronor.majica.datalocal.model;

import inject.Provider2;

public final class CautionStatementLocalSerializer_Factory implements Provider2<CautionStatementLocalSerializer> {

    /**
     * INSTANCE is created on first use; JVM class initialization makes that thread-safe.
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

    /**
     * Returns a new serializer on every call; only the factory is shared.
     */
    @Override // inject.Provider2
    public CautionStatementLocalSerializer get() {
        return newInstance();
    }
}
