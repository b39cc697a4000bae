/*
 * Collects the fragment for one fragment component and builds a FragmentMembersInjector over the
 * application, retained and activity components supplied by ActivityComponentImpl. fragment(...)
 * rejects null at once, and build() throws IllegalStateException if fragment(...) was never
 * called.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

  public Fragment fragment;

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent,
      ActivityComponentImpl activityComponent) {

    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;

  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // The fragment is checked but not passed on; the result receives only the three parent
    // components.
    return new FragmentMembersInjector(applicationComponent, retainedComponent, activityComponent);
  }
}
