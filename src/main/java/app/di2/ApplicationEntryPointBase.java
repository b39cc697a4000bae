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
        YoutubeInitializer.InitializerEntryPoint, kj.a_2.a_3, dagger.hilt.android.internal.managers.c.a_2,
        dagger.hilt.android.internal.managers.g.a_2, oj.a_2 {
}
