package app.tabhome;

import com.google.android.material.appbar.AppBarLayout;

import app.scroll.ScrollViewModel;

public final class AppBarOffsetListener implements AppBarLayout.f_2 {
    public final ScrollViewModel viewModel;

    public AppBarOffsetListener(ScrollViewModel scrollViewModel) {
        this.viewModel = scrollViewModel;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.f_2
    public void a(AppBarLayout appBarLayout, int i10) {
        // Passes every offset reported by the app bar straight through, unfiltered.
        this.viewModel.updateOffset(i10);
    }
}
