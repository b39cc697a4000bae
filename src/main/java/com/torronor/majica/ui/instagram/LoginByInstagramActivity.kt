package com.torronor.majica.ui.instagram

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.home.misc.InstagramRedirectClient
import app.home.misc.InstagramRequest
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.activity.BaseApiActivity
import com.torronor.majica.ui.view.SafeWrapperWebView
import me.prilarel.common.livedata.observeNonNull
import me.prilarel.common.util.GsonHelper

/**
 * Signs in to Instagram in a web view: the authorization page's redirect code is exchanged for a
 * token and the account's user info, which go back as JSON in [KEY_DATA_INSTAGRAM] with
 * RESULT_OK. A redirect without a code finishes with RESULT_CANCELED.
 */
class LoginByInstagramActivity : BaseApiActivity<LoginByInstagramViewModel>() {
    override val layoutResId: Int = R.layout.activity_login_by_instagram
    override val screenName: String = "login_instagram"

    @JvmField
    @BindView(R.id.sw_login_instagram)
    var swLoginInstagram: SafeWrapperWebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        swLoginInstagram?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = InstagramRedirectClient(::handleRedirectUri)
            webView.loadUrl(AUTHORIZE_URL)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.instagramLiveData.observeNonNull(this) { instagram ->
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(KEY_DATA_INSTAGRAM, GsonHelper.instance.toJson(instagram))
            )
            finish()
        }
        viewModel.cancelLiveData.observeNonNull(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun handleRedirectUri(url: String) {
        val code = Uri.parse(url).getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            // Denied or failed authorization: the redirect carries an error instead of a code.
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            viewModel.loginInstagram(code)
        }
    }

    override fun onBackPressed() {
        val webView = swLoginInstagram?.webView
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        const val KEY_DATA_INSTAGRAM = "KEY_DATA_INSTAGRAM"

        /** Instagram's authorization page for the app's client, answering with a code. */
        val AUTHORIZE_URL: String = Uri.parse("https://api.instagram.com/oauth/authorize").buildUpon()
            .appendQueryParameter("client_id", InstagramRequest.CLIENT_ID)
            .appendQueryParameter("redirect_uri", InstagramRequest.REDIRECT_URL)
            .appendQueryParameter("scope", "user_profile")
            .appendQueryParameter("response_type", "code")
            .build()
            .toString()
    }
}
