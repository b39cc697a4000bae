package app.navigation;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.navigation.ui.AppBarConfiguration;

/**
 * Groups what a screen needs to tie its app bar to navigation: a NavController and an
 * AppBarConfiguration, which are both required, plus an optional screen name, Toolbar and
 * CollapsingToolbarLayout. The class only stores and compares these values. Its equality and hash
 * cover all five fields, in declaration order.
 */
public final class NavigationConfiguration {
    public final AppBarConfiguration appBarConfiguration;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Optional; nullable like toolbar and collapsingToolbarLayout.
     */
    public final String debugScreenName;
    public final NavController navController;
    public final Toolbar toolbar;

    public NavigationConfiguration(NavController navController, AppBarConfiguration appBarConfiguration, String debugScreenName, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout) {
        // Fails fast when either required argument is null, so hashCode can dereference these two
        // fields without checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "navController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarConfiguration, "appBarConfiguration");
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
        this.debugScreenName = debugScreenName;
        this.toolbar = toolbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigationConfiguration)) {
            return false;
        }
        NavigationConfiguration other = (NavigationConfiguration)object;
        // Each field is compared with a null-safe helper, so the optional fields may be null on
        // either side.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.navController, other.navController)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appBarConfiguration, other.appBarConfiguration)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.debugScreenName, other.debugScreenName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.toolbar, other.toolbar)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.collapsingToolbarLayout, other.collapsingToolbarLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is ((((nc * 31 + abc) * 31 + name) * 31 + toolbar) * 31 + collapsing), with
        // null counting as 0. The locals result and fieldHash swap roles along the way. For
        // example, nc 1, abc 2 and the rest null give 31, then 1023, then 31713, then 983103.
        int result = this.navController.hashCode() * 31;
        int fieldHash = this.appBarConfiguration.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = (result + (this.debugScreenName == null ? 0 : this.debugScreenName.hashCode())) * 31;
        Toolbar toolbar = this.toolbar;
        // result is reused as scratch here; the running total is held in fieldHash until the next
        // line.
        result = toolbar == null ? 0 : toolbar.hashCode();
        result = (fieldHash + result) * 31;
        CollapsingToolbarLayout collapsingToolbarLayout = this.collapsingToolbarLayout;
        fieldHash = collapsingToolbarLayout == null ? 0 : collapsingToolbarLayout.hashCode();
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "NavigationConfiguration(navController=" + this.navController + ", appBarConfiguration=" + this.appBarConfiguration + ", debugScreenName=" + this.debugScreenName + ", toolbar=" + this.toolbar + ", collapsingToolbarLayout=" + this.collapsingToolbarLayout + ')';
    }
}
