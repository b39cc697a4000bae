/*
 * Renders the registration confirmation screen as a RecyclerView list of read-only rows built from
 * RegistrationConfirmationUiState.Item values. getItemViewType maps each item subtype to a layout
 * resource id, onCreateViewHolder maps that id back to a holder whose binding comes from the
 * reflective inflateBinding helper, and onBindViewHolder passes the item to that holder's bind.
 * Most holders set their fixed titles once when they are created and write only the values on each
 * bind, so recycled rows keep their titles. DiffCallback lets each submitted list be diffed
 * against the previous one, matching store rows by store id, store headers by type and other rows
 * by class.
 */
package com.torronor.majica.features.auth.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import viewbinding.findInflateMethod
import com.torronor.majica.R
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.Address
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.ContactMedical
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.DirectMailFlag
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.Footer
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.GenderAndBirthdate
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.Name
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item.Phone
import app.databinding.ConfirmationAddressItemBinding
import app.databinding.ConfirmationDirectMailItemBinding
import app.databinding.ConfirmationGenderBirthdateItemBinding
import app.databinding.ConfirmationHeaderItemBinding
import app.databinding.ConfirmationNameItemBinding
import app.databinding.ConfirmationPhoneItemBinding
import app.databinding.ConfirmationSingleItemBinding2
import app.databinding.ConfirmationStoreHeaderItemBinding
import app.databinding.ConfirmationStoreItemBinding
import app.shared.PostalCodeFormatter
import app.auth.signinemail.ModelMapper
import java.time.format.DateTimeFormatter
import kotlin.LazyThreadSafetyMode
import app.mapping.GenderLabels

/**
 * Takes the date formatter used for birthdates and a Glide RequestManager for store icons; both
 * are read by the inner holders, which is why those two holders are inner classes.
 */
class RegistrationConfirmationAdapter(
    private val dateFormatter: DateTimeFormatter,
    private val imageLoader: com.bumptech.glide.RequestManager
) : ListAdapter<RegistrationConfirmationUiState.Item, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Layout resource ids serve as view types, so each row kind gets a distinct Int with no
     * separate numbering. The when has no else, so a new Item subtype must be given a layout here
     * before it compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            Footer -> Layout.HEADER
            is Phone -> Layout.PHONE
            is Name -> Layout.NAME
            is Address -> Layout.ADDRESS
            is GenderAndBirthdate -> Layout.GENDER_AND_BIRTHDATE
            is DirectMailFlag -> Layout.DIRECT_MAIL_FLAG
            is ContactMedical -> Layout.SINGLE
            is Item.StoreHeader -> Layout.STORE_HEADER
            is Item.StoreItem -> Layout.STORE_ITEM
        }
    }

    /**
     * The view type must be one of the ids returned by getItemViewType; any other value ends in
     * error(), which throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Layout.HEADER -> HeaderViewHolder(
                binding = parent.inflateBinding<ConfirmationHeaderItemBinding>()
            )

            Layout.PHONE -> PhoneViewHolder(
                binding = parent.inflateBinding<ConfirmationPhoneItemBinding>()
            )

            Layout.NAME -> NameViewHolder(
                binding = parent.inflateBinding<ConfirmationNameItemBinding>()
            )

            Layout.ADDRESS -> AddressViewHolder(
                binding = parent.inflateBinding<ConfirmationAddressItemBinding>()
            )

            Layout.GENDER_AND_BIRTHDATE -> GenderBirthdateViewHolder(
                binding = parent.inflateBinding<ConfirmationGenderBirthdateItemBinding>()
            )

            Layout.DIRECT_MAIL_FLAG -> DirectMailViewHolder(
                binding = parent.inflateBinding<ConfirmationDirectMailItemBinding>()
            )

            Layout.SINGLE -> SingleViewHolder(
                binding = parent.inflateBinding<ConfirmationSingleItemBinding2>()
            )

            Layout.STORE_HEADER -> StoreHeaderViewHolder(
                binding = parent.inflateBinding<ConfirmationStoreHeaderItemBinding>()
            )

            Layout.STORE_ITEM -> StoreItemVH(
                binding = parent.inflateBinding<ConfirmationStoreItemBinding>()
            )

            Layout.STORE_ITEM -> StoreItemVH(
                binding = parent.inflateBinding<ConfirmationStoreItemBinding>()
            )

            else -> error("Unknown viewType=$viewType")
        }
    }

    /**
     * The cast holds because every holder built in onCreateViewHolder extends BaseViewHolder; bind
     * then casts the item again, which relies on getItemViewType and onCreateViewHolder pairing
     * each item type with its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position))
    }

    /**
     * Every subclass casts the item to its own type with as, so binding the wrong item type throws
     * ClassCastException instead of showing stale data.
     */
    sealed class BaseViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: RegistrationConfirmationUiState.Item)
    }

    private class HeaderViewHolder(
        binding: ConfirmationHeaderItemBinding
    ) :
        BaseViewHolder(binding) {
        override fun bind(item: RegistrationConfirmationUiState.Item) {
            // The cast only checks the row type, because a Footer item carries no data to show.
            item as Footer
            // nothing to do
        }
    }

    private class PhoneViewHolder(
        private val binding: ConfirmationPhoneItemBinding
    ) : BaseViewHolder(binding) {
        /**
         * The title is constant for this row, so it is set once per holder here and bind touches
         * only the value.
         */
        init {
            with(binding.layoutHeader) {
                contentItem.textTitle.setText(R.string.auth_registration_confirmation_phone_title)
            }
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as Phone
            with(binding.layoutHeader) {
                // first text field
                contentItem.textContent.setText(item.phone)
            }
        }
    }

    private class NameViewHolder(
        private val binding: ConfirmationNameItemBinding
    ) : BaseViewHolder(binding) {
        /**
         * The four title slots are filled in the same order that bind fills the values: kanji last
         * name, kanji first name, katakana last name, katakana first name.
         */
        init {
            with(binding.content) {
                firstContent.textTitle.setText(R.string.auth_registration_confirmation_last_name_kanji_title)
                secondContent.textTitle.setText(R.string.auth_registration_confirmation_first_name_kanji_title)
                thirdContent.textTitle.setText(R.string.auth_registration_confirmation_last_name_katakana_title)
                fourthContent.textTitle.setText(R.string.auth_registration_confirmation_first_name_katakana_title)
            }
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as Name
            with(binding.content) {
                firstContent.textContent.setText(item.lastNameKanji)
                secondContent.textContent.setText(item.firstNameKanji)
                thirdContent.textContent.setText(item.lastNameKatakana)
                fourthContent.textContent.setText(item.firstNameKatakana)
            }
        }
    }

    private class AddressViewHolder(
        private val binding: ConfirmationAddressItemBinding
    ) : BaseViewHolder(binding) {
        init {
            with(binding.content) {
                firstContent.textTitle.setText(R.string.auth_registration_confirmation_postcode_title)
                secondContent.textTitle.setText(R.string.auth_registration_confirmation_prefecture_title)
                thirdContent.textTitle.setText(R.string.auth_registration_confirmation_city_title)
                fourthContent.textTitle.setText(R.string.auth_registration_confirmation_address_title)
            }
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as Address
            with(binding.content) {
                // The postcode is passed through PostalCodeFormatter before display; the other
                // three address fields are shown as stored.
                firstContent.textContent.setText(PostalCodeFormatter.formatPostalCode(item.postcode))
                secondContent.textContent.setText(item.prefecture)
                thirdContent.textContent.setText(item.city)
                fourthContent.textContent.setText(item.address)
            }
        }
    }

    /**
     * Declared inner so bind can reach the adapter's dateFormatter.
     */
    private inner class GenderBirthdateViewHolder(
        private val binding: ConfirmationGenderBirthdateItemBinding
    ) : BaseViewHolder(binding) {
        init {
            with(binding.content) {
                firstContent.textTitle.setText(R.string.auth_registration_confirmation_gender_title)
                secondContent.textTitle.setText(R.string.auth_registration_confirmation_birthdate_title)
            }
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as GenderAndBirthdate
            with(binding.content) {
                // first content
                firstContent.textContent.setText(GenderLabels.getGenderLabel(item.gender, binding.root.context))
                // second content
                secondContent.textContent.setText(item.birthdate.format(dateFormatter))
            }
        }
    }

    private class SingleViewHolder(
        private val binding: ConfirmationSingleItemBinding2
    ) : BaseViewHolder(binding) {
        init {
            binding.textTitle.setText(R.string.auth_registration_confirmation_contact_medical_infor)
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as ContactMedical
            binding.textContent.setText(item.medicalContent)
        }
    }

    private class DirectMailViewHolder(
        private val binding: ConfirmationDirectMailItemBinding
    ) : BaseViewHolder(binding) {
        init {
            with(binding.content) {
                contentItem.textTitle.setText(R.string.auth_registration_confirmation_direct_mail_title)
            }
        }

        override fun bind(item: RegistrationConfirmationUiState.Item) {
            item as DirectMailFlag
            with(binding.content) {
                // Chooses between the yes and no string resources from the boolean flag instead of
                // showing the raw value.
                contentItem.textContent.setText(
                    if (item.directMailFlag) R.string.auth_registration_confirmation_direct_mail_yes
                    else R.string.auth_registration_confirmation_direct_mail_no
                )
            }
        }
    }

    private class StoreHeaderViewHolder(
        private val binding: ConfirmationStoreHeaderItemBinding
    ) : BaseViewHolder(binding) {

        /**
         * Unlike the other holders, the title is set on every bind, because it depends on the
         * header's type.
         */
        override fun bind(item: Item) {
            val headerItem = item as Item.StoreHeader
            // This when has no else, so a new Type value must be given a title here before
            // it compiles.
            val headerTextRes = when (headerItem.type) {
                Item.StoreHeader.Type.FOLLOWED_STORES ->
                    R.string.auth_registration_confirmation_followed_stores_header_title
                Item.StoreHeader.Type.MY_STORE ->
                    R.string.auth_registration_confirmation_my_store_header_title
            }
            binding.textTitle.setText(headerTextRes)
        }
    }

    /**
     * Declared inner so bind can use the adapter's imageLoader.
     */
    private inner class StoreItemVH(private val binding: ConfirmationStoreItemBinding) :
        BaseViewHolder(binding) {

        /**
         * Built on first use and kept for the holder's life; LazyThreadSafetyMode.NONE skips
         * locking, since RecyclerView creates and binds holders on the UI thread.
         */
        private val whiteDrawable by lazy(LazyThreadSafetyMode.NONE) {
            itemView.context.getColor(R.color.white).toDrawable()
        }

        /**
         * Reads colorOnError from the current theme; if the theme lacks that attribute, getColor
         * falls back to 0, a fully transparent color. The TypedArray is recycled right after the
         * read.
         */
        private val errorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            val colorOnError = itemView.context.obtainStyledAttributes(
                intArrayOf(R.attr.colorOnError)
            ).let { ta ->
                ta.getColor(0, 0).also { ta.recycle() }
            }
            colorOnError.toDrawable()
        }

        /**
         * 16dp converted to pixels and truncated, for example 16 × 2.75 density = 44px, or 16 ×
         * 1.5 = 24px.
         */
        private val borderStartMargin by lazy(LazyThreadSafetyMode.NONE) {
            (16 * itemView.context.resources.displayMetrics.density).toInt()
        }

        override fun bind(item: Item) {
            val vo = (item as Item.StoreItem).store
            // Local images come from the business category icon, with the white drawable when the
            // mapper returns null. Remote icons go through Glide, which shows white while loading,
            // errorDrawable on failure, and a circular, cross-faded crop when the load succeeds.
            if (vo.useLocalImage) {
                val drawable = ModelMapper.loadCategoryIcon(binding.root.context, vo.businessCategory)
                binding.imageView.setImageDrawable(drawable ?: whiteDrawable)
            } else {
                imageLoader.load(vo.iconPathM)
                    .placeholder(whiteDrawable)
                    .error(errorDrawable)
                    .fitCenter()
                    .circleCrop()
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageView)
            }
            binding.titleText.text = vo.shortName
            val border: View = binding.border
            // The last row in a section draws its divider full width, and other rows indent it by
            // borderStartMargin. Both branches are needed because a recycled holder may carry the
            // other margin from an earlier bind.
            if (item.isLastItemInSection) {
                val margin: Int = (border.layoutParams as ConstraintLayout.LayoutParams).marginStart
                // Layout params are reassigned only when the margin actually differs, because
                // setLayoutParams requests a new layout pass.
                if (margin != 0) {
                    val params = border.layoutParams as ConstraintLayout.LayoutParams
                    params.setMarginStart(0)
                    border.setLayoutParams(params)
                }
            } else {
                val margin: Int =
                    (border.layoutParams as ConstraintLayout.LayoutParams).marginStart
                if (margin != borderStartMargin) {
                    val params = border.layoutParams as ConstraintLayout.LayoutParams
                    params.setMarginStart(borderStartMargin)
                    border.setLayoutParams(params)
                }
            }
        }
    }

    /**
     * Store headers count as the same item when their type matches and store rows when their
     * storeId matches, so two MY_STORE headers match but MY_STORE and FOLLOWED_STORES do not.
     * Every other kind matches by class alone, which treats each such kind as a single row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<RegistrationConfirmationUiState.Item>() {
        override fun areItemsTheSame(
            oldItem: RegistrationConfirmationUiState.Item,
            newItem: RegistrationConfirmationUiState.Item
        ): Boolean {
            if (oldItem is Item.StoreHeader && newItem is Item.StoreHeader) {
                return oldItem.type == newItem.type
            }
            if (oldItem is Item.StoreItem && newItem is Item.StoreItem) {
                return oldItem.store.storeId == newItem.store.storeId
            }
            return oldItem::class == newItem::class
        }

        /**
         * Compares with ==, so the row is rebound whenever the item's equals reports a change.
         */
        override fun areContentsTheSame(
            oldItem: RegistrationConfirmationUiState.Item,
            newItem: RegistrationConfirmationUiState.Item
        ): Boolean = oldItem == newItem
    }

    /**
     * Maps each row kind to its layout resource id, which both getItemViewType and
     * onCreateViewHolder use as the view type.
     */
    private object Layout {
        val HEADER = R.layout.confirmation_header_item_layout
        val PHONE = R.layout.confirmation_phone_item_layout
        val NAME = R.layout.confirmation_name_item_layout
        val ADDRESS = R.layout.confirmation_address_item_layout
        val GENDER_AND_BIRTHDATE = R.layout.confirmation_gender_birthdate_item_layout
        val DIRECT_MAIL_FLAG = R.layout.confirmation_direct_mail_item_layout
        val SINGLE = R.layout.confirmation_single_item_layout
        val STORE_HEADER = R.layout.confirmation_store_header_item_layout
        val STORE_ITEM = R.layout.confirmation_store_item_layout
    }
}

// Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection, never attaching to the parent.
private inline fun <reified T : ViewBinding> ViewGroup.inflateBinding(): T {
    val inflater = LayoutInflater.from(context)
    // Looks up the binding class's inflate method from the reified type, so callers name only the
    // binding type.
    val method = findInflateMethod(T::class.java)
    // Only the three-argument overload is accepted, because the invoke call below passes exactly
    // inflater, parent and a flag; any other method fails here with IllegalArgumentException.
    require(method.parameterTypes.size == 3) {
        "attachToParent is always true for ${T::class.java.simpleName}.inflate"
    }
    // Invoked with a null receiver because inflate is static. The parent is passed so the root's
    // layout params are resolved against it, and false leaves attaching the view to RecyclerView.
    return method.invoke(null, inflater, this, false) as T
}
