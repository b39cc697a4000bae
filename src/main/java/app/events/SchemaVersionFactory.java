package app.events;

import java.util.List;

import javax.inject.Provider;

/**
 * Returns a boxed Integer; callers unbox the Object to get the version.
 */
public final class SchemaVersionFactory implements Provider {
  @Override
  public final Object get() {
    // Reads the migration list, which initialises SchemaManager, before returning the version.
    List<SchemaManager.Migration> migrations = SchemaManager.INCREMENTAL_MIGRATIONS;
    return 4;
  }
    public static final class SchemaVersionHolder {

    public static final SchemaVersionFactory instance = new SchemaVersionFactory();
  }
}
