/*
 * Shows the registration-complete screen. Three optional text blocks read from the arguments
 * bundle decide which header, description, caution and link views appear, and an invitation banner
 * list appears only when the view model publishes banner images. initView reads the blocks, binds
 * the views and wires the clicks, while bindViewModel observes two LiveData streams. Tapping
 * finish or a banner asks the view model for home data, and the resulting triple drives navigation
 * home, carrying the tapped banner's link URL when there is one.
 */
package com.torronor.majica.ui.main.register.finishcardregister

import android.graphics.Color
import android.util.TypedValue
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.menu.mypage.BannerInvitationAdapter
import com.torronor.majica.ui.view.BannerItemDecoration
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.BlockTextFormatter
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.BottomBlock
import me.prilarel.domain.pojo.MiddleBlock
import me.prilarel.domain.pojo.TopBlock

class FinishCardRegisterFragment : BaseApiFragment<FinishCardRegisterViewModel>() {

    /**
     * Set from the arguments in initView; each stays null when its key is absent, and a null block
     * hides the views it would fill.
     */
    private var topBlock: TopBlock? = null
    private var middleBlock: MiddleBlock? = null
    private var bottomBlock: BottomBlock? = null

    @BindView(R.id.tv_congratulation)
    lateinit var vCongratulation: TextView

    @BindView(R.id.tv_caution_header)
    lateinit var vCautionHeader: TextView

    @BindView(R.id.tv_congratulation_description)
    lateinit var vCongratulationDescription: TextView

    @BindView(R.id.tv_caution)
    lateinit var vCaution: TextView

    @BindView(R.id.sv_container)
    lateinit var vContainer: ScrollView

    @BindView(R.id.bt_finish)
    lateinit var btFinish: MaterialButton

    @BindView(R.id.rv_banner_invitation)
    lateinit var vBannerInvitation: RecyclerView

    @BindView(R.id.tv_link)
    lateinit var vTextLink: LinkTextView

    override val layoutResId = R.layout.fragment_register_finish_card
    override val screenName: String = "reg_complete"

    override fun getParamTracking(): Map<String, String> {
        return mapOf("card_type" to CardType.fromRegisterType(getRegisterType()))
    }

    fun getRegisterType(): String {
        // Falls back to "typeNew" when there are no arguments, no parcel under the key, or a null
        // registerType.
        return arguments?.getParcelable<RegisterParams>("key_register_param")?.registerType ?: "typeNew"
    }

    /**
     * A banner tap passes that banner's linkUrl to loadHomeData, so it returns as the third
     * element of the navigation triple.
     */
    private val bannerInvitationAdapter: BannerInvitationAdapter by lazy {
        BannerInvitationAdapter(true) {
            viewModel.loadHomeData(it.linkUrl)
        }
    }

    override fun initView() {
        super.initView()
        arguments?.also {
            topBlock = it.getParcelable<TopBlock>("key_yop_block")
            middleBlock = it.getParcelable<MiddleBlock>("key_middle_block")
            bottomBlock = it.getParcelable<BottomBlock>("key_bottom_block")
        }
        // With no top block, the congratulation header is set to gone.
        topBlock?.let {
            val topText = BlockTextFormatter.format(requireContext(), it)
            vCongratulation.show()
            vCongratulation.setTextHtml(topText)
        } ?: vCongratulation.gone()
        vCongratulationDescription.showIfNotEmpty(middleBlock?.description)
        bindBottomBlock(bottomBlock)
        vBannerInvitation.adapter = bannerInvitationAdapter
        vBannerInvitation.addItemDecoration(BannerItemDecoration(true))
        // Banner data is published only when the member has an invitation code; otherwise this
        // observer never fires and the list keeps its layout visibility.
        viewModel.loadRegCompleteInvitation()
        vContainer.smoothScrollTo(0, 0)
        // The finish button passes no link, so navigateToHome receives a null third argument.
        btFinish.setDebouncedClick {
            viewModel.loadHomeData()
        }
        // A tap does nothing unless the bottom block has a URL; whether the link is visible
        // depends only on its caption, in bindBottomBlock.
        vTextLink.setDebouncedClick {
            bottomBlock?.link?.url?.also {
                appActivityNavigator.openUrl(it)
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // When the home request fails, the view model emits a triple of nulls, so navigation still
        // happens with null home information, popup, uid and link.
        viewModel.homeDataLiveData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.navigateToHome(
                it.first?.homeInformation,
                it.first?.homePopup,
                it.second,
                it.third,
            )
        }
        viewModel.bannerData.observeNonNull(viewLifecycleOwner) {
            // A null or empty image list hides the banner list instead of showing an empty one.
            if (!it.image.isNullOrEmpty()) {
                vBannerInvitation.show()
                bannerInvitationAdapter.setItems(it.image.orEmpty())
            } else {
                vBannerInvitation.hide()
            }
        }
    }

    private fun bindBottomBlock(data: BottomBlock?) {
        val description = data?.decorate?.description
        // The caution header needs a decorate description; size and colour are applied only when
        // present, with size read as sp, so a size of 14 gives 14sp text.
        if (data != null && description != null) {
            vCautionHeader.show()
            vCautionHeader.text = description
            data.decorate?.size?.also {
                vCautionHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }
            data.decorate?.color?.also {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse.
                vCautionHeader.setTextColor(Color.parseColor(it))
            }
        } else {
            vCautionHeader.hide()
        }
        // The caption is shown underlined, and it controls visibility even when the link has no
        // URL.
        data?.link?.caption?.also {
            vTextLink.show()
            vTextLink.setTextUnderLine(it)
        } ?: kotlin.run {
            vTextLink.hide()
        }
        vCaution.showIfNotEmpty(data?.description)
    }
}
