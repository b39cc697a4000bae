package app.di2;

import app.message2.DeepLinkSource;
import app.navigation.AppNavigator;
import com.torronor.majica.core.dialog.FlushMessageManager;
import com.torronor.majica.navigator.MainNavigationManager;
import deeplink.UriResolver;
import javax.inject.Provider;

/**
 * The activity component as the fragment component sees it: the activity-scoped navigation, URI
 * handling and flush messages that fragments are injected with. ActivityComponentImpl fills the
 * fields in its initialize().
 */
public abstract class CoreComponent extends ActivityBase {

  public Provider<navigation.MainNavigator> mainNavigatorProvider;

  public Provider<MainNavigationManager> mainNavigationManagerProvider;

  public Provider<FlushMessageManager> flushMessageManagerProvider;

  /** The activity's URI handler (UriHandlerImp). */
  public Provider<UriResolver> uriHandlerProvider;

  /** What the web view screen resolves its links through: the retained deep-link source. */
  public Provider<DeepLinkSource> webViewHelperProvider;

  /** What the link information screen opens its links through: the activity's URI handler. */
  public Provider<UriResolver> linkHandlerProvider;
}
