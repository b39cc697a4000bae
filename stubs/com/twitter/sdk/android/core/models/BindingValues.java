// Stand-in for com.twitter.sdk.android.core.models.BindingValues from Twitter Kit, which is not
// available here. A card's values by key; get gives null for a missing key.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.Map;

public class BindingValues {
    private final Map<String, Object> bindingValues;

    public BindingValues() {
        this(Collections.<String, Object>emptyMap());
    }

    public BindingValues(Map<String, Object> bindingValues) {
        this.bindingValues = Collections.unmodifiableMap(bindingValues);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) bindingValues.get(key);
    }
}
