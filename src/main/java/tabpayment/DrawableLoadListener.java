/*
 * Glide request listener that passes the loaded card image to the fragment's static
 * handleCardImageLoaded hook. When loading fails, it passes a bundled drawable to the same hook
 * instead.
 */
package tabpayment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torronor.majica.R;
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

public final class DrawableLoadListener implements RequestListener<Drawable> {
    public final TabPaymentFragment fragment;

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        TabPaymentFragment.handleCardImageLoaded(this.fragment, drawable);
        // Returning true tells Glide the event is consumed, so Glide does not set the drawable on
        // the target itself; the fragment hook must show it.
        return true;
    }

    // Falls back to the bundled notice image when loading fails.
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // requireContext throws if the fragment is no longer attached, so a failure that arrives
        // after detach raises an exception here.
        Context context = this.fragment.requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_important_notice_image);
        // getDrawable may return null, and then the hook is skipped and no image is shown.
        if (drawable != null) {
            TabPaymentFragment.handleCardImageLoaded(this.fragment, drawable);
        }
        return true;
    }

    public DrawableLoadListener(TabPaymentFragment fragment) {
        this.fragment = fragment;
    }
}
