/*
 * Supplies a fixed store name string through a javax.inject Provider; the holder keeps one shared
 * factory instance.
 */
package app.events;

import javax.inject.Provider;

public final class EventsStoreNameFactory implements Provider {
  @Override
  public final Object get() {
    return "com.google.android.datatransport.events";
  }
    public static final class EventsStoreNameHolder {

    public static final EventsStoreNameFactory instance =
        new EventsStoreNameFactory();
  }
}
