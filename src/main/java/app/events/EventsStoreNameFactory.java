package app.events;

import zj.a_2;

public final class EventsStoreNameFactory implements a_2 {
  @Override
  public final Object get() {
    // Returns the same constant on every call; the holder supplies one shared factory.
    return "com.google.android.datatransport.events";
  }
    public static final class EventsStoreNameHolder {

    public static final EventsStoreNameFactory instance =
        new EventsStoreNameFactory();
  }
}
