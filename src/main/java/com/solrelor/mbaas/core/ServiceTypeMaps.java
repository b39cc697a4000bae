package com.solrelor.mbaas.core;

import java.util.EnumMap;
import java.util.HashMap;

import base.EntryKey;
import base.EntryValue;

public final class ServiceTypeMaps {
    public EnumMap typeMaps;

    public ServiceTypeMaps() {
        super();
        this.typeMaps = new EnumMap<>(NCMB.ServiceType.class);
    }

    // Returns the map for the given service type, creating it on first use
    public final HashMap<EntryKey, EntryValue> getMapFor(NCMB.ServiceType type) {
        // Each service type gets exactly one map. Later callers share and mutate that same
        // instance.
        if (this.typeMaps.containsKey(type)) {
            // Unchecked cast, since typeMaps is a raw EnumMap.
            return (HashMap) this.typeMaps.get(type);
        }
        HashMap<EntryKey, EntryValue> map = new HashMap<>();
        this.typeMaps.put(type, map);
        return map;
    }
}
