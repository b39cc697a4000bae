/*
 * Shows the screen after registration completes. It fills or hides its views from the note, card
 * and top block passed in the fragment arguments, and lists invitation banners.
 * FinishNewRegisterViewModel drives both outputs: initView asks it to check for a banner, and
 * bindViewModel shows whatever banner data it posts. The next button and a tapped banner both call
 * loadHomeData, the banner passing its link URL. The resulting triple is forwarded to openHome.
 */
package com.torronor.majica.ui.main.register.finishnewregister

import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.hideView
import com.torronor.majica.extension.loadUrl
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.menu.mypage.BannerInvitationAdapter
import com.torronor.majica.ui.view.BannerItemDecoration
import com.torronor.majica.util.BlockTextFormatter
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.CardMajica
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.TopBlock
import me.prilarel.common.livedata.observeNonNull

class FinishNewRegisterFragment : BaseApiFragment<FinishNewRegisterViewModel>() {
    @BindView(R.id.sv_finish_register)
    lateinit var vFinishRegister: ScrollView

    @BindView(R.id.tv_congratulation)
    lateinit var vCongratulation: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vNoteHeader: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vNoteContent: TextView

    @BindView(R.id.iv_card)
    lateinit var vImageCard: ImageView

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    @BindView(R.id.rv_banner_invitation)
    lateinit var vBannerInvitation: RecyclerView

    private val screen: String = "mcl_reg_comp"

    private var note: Note? = null
    private var cardMajica: CardMajica? = null
    private var topBlock: TopBlock? = null

    /**
     * Created on first use in initView. Tapping a banner loads home data with that banner's
     * linkUrl, which becomes the third value handed to openHome.
     */
    private val bannerInvitationAdapter: BannerInvitationAdapter by lazy {
        BannerInvitationAdapter(true) {
            viewModel.loadHomeData(it.linkUrl)
        }
    }

    /**
     * Falls back to "typeNew" when there are no arguments, no RegisterParams under
     * "key_register_param", or a null registerType. The result feeds the card_type tracking
     * parameter.
     */
    fun registerType() = arguments
        ?.getParcelable<RegisterParams>("key_register_param")
        ?.registerType
        ?: "typeNew"

    override val layoutResId: Int get() = R.layout.fragment_register_finish_new

    override val screenName: String get() = screen

    override fun getParamTracking(): Map<String, String> {
        return mapOf(
            "card_type" to CardType.REGISTER_TYPE.code(registerType())
        )
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            note = it.getParcelable("key_note")
            cardMajica = it.getParcelable("key_card_majica")
            topBlock = it.getParcelable("key_yop_block")
        }
        vNoteHeader.showIfNotEmpty(note?.title)
        vNoteContent.showIfNotEmpty(note?.description)
        // With no card the image is hidden; otherwise it is shown and loaded from image2xUrl.
        cardMajica?.let {
            vImageCard.show()
            vImageCard.loadUrl(it.image2xUrl)
        } ?: vImageCard.hide()
        // The congratulation text is built from the top block by BlockTextFormatter and shown as
        // HTML. Without a top block, hideView is used rather than hide.
        topBlock?.let {
            val congratulation = BlockTextFormatter.format(requireContext(), it)
            vCongratulation.show()
            vCongratulation.setTextHtml(congratulation)
        } ?: vCongratulation.hideView()

        // banner invitation
        vBannerInvitation.adapter = bannerInvitationAdapter
        vBannerInvitation.addItemDecoration(BannerItemDecoration(true))
        // Banner data is posted only when an invitation code exists, so the bannerDataLiveData
        // observer may never fire.
        viewModel.checkInvitationBanner()

        vFinishRegister.smoothScrollTo(0, 0)
        btNext.setOnDebounceClick {
            viewModel.loadHomeData()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.homeDataLiveData.observeNonNull(viewLifecycleOwner) {
            // If the home call fails, the view model posts three nulls, so openHome can receive
            // null home information, popup, uid and deep link.
            appActivityNavigator.openHome(it.first?.homeInformation, it.first?.homePopup, it.second, it.third)
        }
        // banner invitation
        viewModel.bannerDataLiveData.observeNonNull(viewLifecycleOwner) {
            // A null image list leaves the banner list's visibility unchanged, while an empty list
            // hides it.
            it.image?.let { banner ->
                if (banner.isEmpty()) {
                    vBannerInvitation.hide()
                } else {
                    vBannerInvitation.show()
                    bannerInvitationAdapter.setItems(banner)
                }
            }
        }
    }
}
