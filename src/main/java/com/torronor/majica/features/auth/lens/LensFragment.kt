/*
 * LensFragment runs a registration step that collects optional medical text, mirrors an agreement
 * flag from LensViewModel, and shows intro, note and description texts with tappable links.
 * setupViews first copies the current state snapshot into the views and wires edits and clicks so
 * they dispatch LensEvents. bindData then collects the state flow and keeps the checkbox, the next
 * button, the toolbar title and the linked texts in step with it. Both the next button and the
 * confirmation link navigate with the medical text held in state at click time, and link taps are
 * handed to UriResolver.
 */
package com.torronor.majica.features.auth.lens

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.torronor.majica.R
import app.ui.lens.HiltFragmentBase
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentLensBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import java.net.URLDecoder
import javax.inject.Inject
import app.navigation.AppNavigator
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.ui.lens.LensEvent
import app.navigation.NavigationConfiguration
import timber.log.Timber
import app.util2.setEditorActions
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs
import app.util2.AppUtils

@AndroidEntryPoint
class LensFragment : HiltFragmentBase(R.layout.fragment_lens) {

    private val viewModel: LensViewModel by viewModels()
    private val authViewModel: AuthViewModel by authViewModelLazy
    private val binding by FragmentViewBindingDelegate(this, FragmentLensBinding::class.java, null)

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val appBarConfiguration by authAppBarConfigLazy()
    val authNavigator by authNavigatorLazy()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A new configuration is built on each read and touches binding, so it is only usable while
     * the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            LensFragment::class.java.simpleName,
            binding.layoutHeader.toolbar,
            null
        )

    override fun setupViews() = with(binding) {
        // One snapshot seeds the views right away, before any collector in bindData has emitted.
        val lensState = viewModel.state.value
        checkbox.isChecked = lensState.isAgreed
        btnNext.isEnabled = lensState.isAgreed
        val medicalTextInputLayout = binding.textInputMedical
        // Whitespace-only text counts as empty here, while InputErrorWatcher later checks
        // isNotEmpty on the raw text after each edit.
        AppUtils.setHintColors(medicalTextInputLayout, !lensState.medicalText.isBlank())
        val medicalEditText = medicalTextInputLayout.editText!!
        // 初期テキストを設定する（viewModel に既存の入力があれば復元）
        medicalEditText.setText(viewModel.state.value.medicalText)

        // This listener is added after setText, so restoring the saved text does not dispatch it
        // again; the stored value is trimmed, so "  abc " is saved as "abc".
        medicalEditText.doOnTextChanged { text, _, _, _ ->
            // テキストの変更ごとにViewModelを更新する
            viewModel.dispatch(LensEvent.MedicalTextChanged(text.toString().trim()))
        }
        // キーボードの完了アクション（処理なし）
        medicalEditText.setEditorActions {}

        medicalEditText.addTextChangedListener(
            InputErrorWatcher(binding)
        )
        // チェックボックスレイアウストのクリックリスナー
        checkboxLayout.setOnClickListener {
            // The checkbox is not toggled here; it only changes when the collector in bindData
            // receives a new isAgreed.
            viewModel.dispatch(LensEvent.ContinueEvent.INSTANCE)
        }

        // 画面表示をトラッキング
        if (authViewModel.memberRegistrationMethodType?.selected == true) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_CONF_USER_CONTACT)
        } else {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_CONF_USER_CONTACT)
        }

        // 確認画面へのクリックリスナー
        tvToConfirmation.setOnClickListener {
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed before the lifecycle reaches CREATED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.withCreated {
                    navigateToConfirmation()
                }
            }
        }

        // 次へボタンのクリックリスナー
        btnNext.setOnClickListener {
            // The button can be tapped only when isAgreed is true, since its enabled state follows
            // the flag.
            navigateToConfirmation()
        }
    }

    /** The medical text is read from the current state at click time. */
    private fun navigateToConfirmation() {
        // The argument is the trimmed text last dispatched, not whatever the EditText shows right
        // now.
        authNavigator.navigate(
            this,
            AuthNavigator.AuthAction.LensToRegistrationConfirmation(
                ConfirmationArgs(viewModel.state.value.medicalText)
            )
        )
    }

    override fun bindData() {
        // Each emission rewrites both views, so the state flow is the only source of the checkbox
        // and button state.
        viewModel.state.collectInViewLifecycle(this) { lensState: LensUIState ->
            Timber.tag(logTag)
            Timber.d(lensState.toString())
            with(binding) {
                // チェックボックスの状態を購読
                checkbox.isChecked = lensState.isAgreed
                // 次へボタンの有効状態を購読
                btnNext.isEnabled = lensState.isAgreed
            }
        }

        // ヘッダータイトルを購読
        viewModel.state
            .mapNotNull { it.contactLensIntroUI?.title }
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) { header: String ->
                binding.layoutHeader.toolbar.title = header
            }

        // リンク付きテキストを購読
        viewModel.state
            .mapNotNull { it.contactLensIntroUI }
            .collectInViewLifecycle(this) { ui: ContactLensIntroUI ->
                binding.run {
                    tvIntro.text = addSpanClick(
                        ui.intro,
                        ui.links
                    )
                    // Without a LinkMovementMethod the ClickableSpans in this text would not
                    // receive taps.
                    tvIntro.movementMethod = LinkMovementMethod.getInstance()
                    tvNote.text = addSpanClick(
                        ui.note,
                        ui.links
                    )
                    tvNote.movementMethod =
                        LinkMovementMethod.getInstance()

                    tvDescription.text = addSpanClick(
                        // 説明文を設定
                        ui.description,
                        ui.links
                    )
                    tvDescription.movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
    }


    /**
     * リンクを含むテキストを構築
     */
    private fun addSpanClick(
        text: String,
        // リンク付きテキストの一覧
        linkTexts: List<ContactLensIntroUI.LinkUI>?
    ): SpannableString {
        // Example: "See {k} now" with replaceKey "{k}" and caption "Terms" becomes "See Terms
        // now"; replace changes every occurrence, and a space is added after each caption.
        var newText = text

        // プレースホルダを caption に置換
        linkTexts?.forEach { linkText ->
            // プレースホルダが存在するかチェックし、存在すれば置換処理を実行
            if (newText.indexOf(linkText.replaceKey) != -1) {
                newText = newText.replace(linkText.replaceKey, linkText.caption + " ")
            }
        }

        val spannableString = SpannableString(newText)

        // caption をクリック可能にする（位置は置換後のテキストで見つける）
        linkTexts.orEmpty().forEach { linkText ->
            val captionStart = spannableString.indexOf(linkText.caption)

            if (captionStart != -1) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The link URL is URL-decoded as UTF-8 before it becomes a Uri.
                            val url = URLDecoder.decode(linkText.url, "UTF-8")
                            // Resolution runs in the view lifecycle scope, so it is cancelled
                            // along with the view.
                            viewLifecycleOwner.lifecycleScope.launch {
                                uriHandler.resolve(url.toUri())
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            // The colour is looked up from the fragment context each time the span
                            // is drawn, and the underline is turned off.
                            ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                        }
                    },
                    captionStart,
                    captionStart + linkText.caption.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }
}
