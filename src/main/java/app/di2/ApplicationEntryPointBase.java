/*
 * Declares no members; lists the interfaces the application component must provide. These cover
 * application injection through SecretTokenLocalDataSource, entry points for three initializers
 * and the fragment context flag, and builder entry points for retained and service components.
 * ApplicationBase casts its component to SecretTokenLocalDataSource to call injectApplication().
 */
package app.di2;

import com.torronor.majica.initializer.CautionStatementInitializer;
import com.torronor.majica.initializer.MigrateInitializer;
import com.torronor.majica.initializer.YoutubeInitializer;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationEntryPointBase
        implements SecretTokenLocalDataSource,
        CautionStatementInitializer.InitializerEntryPoint,
        MigrateInitializer.InitializerEntryPoint,
        YoutubeInitializer.InitializerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
