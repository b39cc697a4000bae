// Stand-in for com.twitter.sdk.android.core.models.Card from Twitter Kit, which is not available
// here. A Tweet's card: its name ("player", "vine", ...) and binding values.
package com.twitter.sdk.android.core.models;

public class Card {
    public final BindingValues bindingValues;
    public final String name;

    public Card(BindingValues bindingValues, String name) {
        this.bindingValues = bindingValues;
        this.name = name;
    }
}
