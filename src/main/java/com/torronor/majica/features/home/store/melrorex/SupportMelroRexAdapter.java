/*
 * Shows MyMelroRexUi stores in a RecyclerView, one row per item with the store's short name and
 * icon, and reports a tap on a row to a click callback. The adapter keeps one Glide RequestManager
 * and one callback and hands both to every StoreViewHolder it creates; onBindViewHolder then
 * passes the item at the position to bind. ListAdapter works out list changes with
 * MultiItemDiffCallback. An icon comes either from a local category drawable or from a Glide load
 * of the item's icon path.
 */
package com.torronor.majica.features.home.store.melrorex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding2.ItemSupportMelroRexBinding;

import app.store.ui.MultiItemDiffCallback;

import app.auth.signinemail.ModelMapper;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.RequestManager;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.navigation.signup.Navigator;

public final class SupportMelroRexAdapter extends ListAdapter<SupportMelroRexUi.MyMelroRexUi, RecyclerView.ViewHolder> {

    /**
     * Shared by every holder this adapter creates, so all icon loads go through the same request
     * manager.
     */
    public final RequestManager glide;
    public final Function1<SupportMelroRexUi.MyMelroRexUi, Unit> onStoreItemClick;

    public SupportMelroRexAdapter(RequestManager imageLoader, Function1<? super SupportMelroRexUi.MyMelroRexUi, Unit> onItemClick) {
        super(new MultiItemDiffCallback(2));
        this.glide = imageLoader;
        // The wildcard callback accepts any MyMelroRexUi, so narrowing it here holds for every
        // item this adapter passes.
        this.onStoreItemClick = (Function1<SupportMelroRexUi.MyMelroRexUi, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns StoreViewHolder, so for this adapter's own holders
        // the check always passes.
        if (holder instanceof StoreViewHolder) {
            Object item = getItem(position);
            SupportMelroRexUi.MyMelroRexUi data = (SupportMelroRexUi.MyMelroRexUi) item;
            ((StoreViewHolder) holder).bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StoreViewHolder.Companion companion = StoreViewHolder.Companion;
        RequestManager glide = this.glide;
        Function1<SupportMelroRexUi.MyMelroRexUi, Unit> onStoreItemClick = this.onStoreItemClick;
        ItemSupportMelroRexBinding binding = ItemSupportMelroRexBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new StoreViewHolder(binding, glide, onStoreItemClick, (DefaultConstructorMarker) null);
    }

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {

        public static final Companion Companion = new Companion();
        public final ItemSupportMelroRexBinding binding;
        public final RequestManager glide;
        public final Function1<SupportMelroRexUi.MyMelroRexUi, Unit> onItemClick;

        public StoreViewHolder(ItemSupportMelroRexBinding binding, RequestManager imageLoader, Function1 onItemClick, DefaultConstructorMarker defaultConstructorMarker) {
            super(binding.getRoot());
            this.binding = binding;
            this.glide = imageLoader;
            this.onItemClick = onItemClick;
        }

        /**
         * Runs on every bind, including for recycled holders, so each step overwrites what the
         * previous item set on the title, icon and click.
         */
        public final void bind(final SupportMelroRexUi.MyMelroRexUi myMelroRexUi) {
            binding.storeTitle.setText(myMelroRexUi.getStoreShortName());
            // For a local icon that resolves to a null drawable, the icon view is left cleared,
            // including on a recycled holder.
            if (myMelroRexUi.getUseLocalImage()) {
                // Cancels any Glide load still pending for this view, so an earlier remote icon
                // cannot land on top of the local one.
                glide.clear(binding.storeIcon);
                Context context = binding.getRoot().getContext();
                Drawable drawable = ModelMapper.INSTANCE.loadCategoryIcon(context, myMelroRexUi.getBusinessCategory());
                if (drawable != null) {
                    binding.storeIcon.setImageDrawable(drawable);
                }
            } else {
                // centerCrop fills the square first and circleCrop then cuts it to a circle; the
                // crossfade fades the loaded icon in.
                glide.load(myMelroRexUi.getIconPathM()).centerCrop().circleCrop().transition(DrawableTransitionOptions.withCrossFade()).into(binding.storeIcon);
            }
            final ConstraintLayout containerStore = binding.content;
            // The click lambda captures this bind's item, so a tap reports the item currently
            // shown rather than an earlier one.
            Navigator.throttleClick(containerStore, view -> onItemClick.invoke(myMelroRexUi));
        }

        public static final class Companion {
        }
    }
}
