/*
 * Defines a tag-and-message logging interface with a nested default implementation shared through
 * one static instance.
 */
package app.loader;

public interface Logger2 {
    
   
    void log(String tag, String message);

    final class DefaultLogger implements Logger2
    {

        /**
         * Shared instance; the class has no fields, so one object serves every caller.
         */
        public static final DefaultLogger INSTANCE = new DefaultLogger();
       
        // Only validates its arguments; nothing is written.
        @Override
        public void log(String tag, String message)
        {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         
        }

    }

}
