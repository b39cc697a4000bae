package tabpayment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

/**
 * Both callbacks return true on every path.
 */
public final class DrawableLoadListener implements q2.d_2<Drawable> {
    public final TabPaymentFragment fragment;

    @Override
    public final boolean a(Object o) {
        Drawable drawable = (Drawable) o;
        TabPaymentFragment.handleCardImageLoaded(this.fragment, drawable);
        return true;
    }

    // Falls back to the bundled notice image when loading fails.
    @Override
    public final boolean b() {
        Context context = this.fragment.x0();
        Drawable drawable = z.a_2.b_2.b(context, R.drawable.bg_important_notice_image);
        // If the fallback image cannot be resolved, no image is passed on, yet the callback still
        // returns true.
        if (drawable != null) {
            TabPaymentFragment.handleCardImageLoaded(this.fragment, drawable);
        }
        return true;
    }

    public DrawableLoadListener(TabPaymentFragment fragment) {
        this.fragment = fragment;
    }
}
