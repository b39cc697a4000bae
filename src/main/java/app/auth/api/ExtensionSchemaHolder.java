package app.auth.api;

public final class ExtensionSchemaHolder {

    public static final SchemaInterface<?> fullSchema;
    public static final LiteSchema liteSchema;

    static {
        liteSchema = new LiteSchema();
        // The full extension schema is optional and stays null when it is not on the classpath
        SchemaInterface<?> schemaInterface = null;
        try {
            // Any exception, including a failing constructor, leaves fullSchema null, so callers
            // must check it before use.
            Class<?> cls = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            schemaInterface = (SchemaInterface) cls.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        fullSchema = schemaInterface;
    }

}
