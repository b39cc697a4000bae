/*
 * Static extension-registration hook that leaves the given registry unchanged; the class cannot be
 * instantiated.
 */
package com.torronor.majica.datalocal.model;

import com.google.protobuf.ExtensionRegistryLite;

public final class HashId {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private HashId() {
    }
}
