package app.di2;

import com.torronor.majica.initializer.CautionStatementInitializer;
import com.torronor.majica.initializer.MigrateInitializer;
import com.torronor.majica.initializer.YoutubeInitializer;

/**
 * No members; it joins the application's entry-point interfaces, including those the initializers
 * use.
 */
public abstract class ApplicationEntryPointBase
        implements SecretTokenLocalDataSource,
        CautionStatementInitializer.InitializerEntryPoint,
        MigrateInitializer.InitializerEntryPoint,
        YoutubeInitializer.InitializerEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
