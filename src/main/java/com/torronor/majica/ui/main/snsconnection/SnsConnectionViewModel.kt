/*
 * Fetches the SNS connection screen's model and linked-account list, then derives display values
 * from the model through LiveData maps. onViewCreatedView triggers the first load, and
 * updateSnsInfo later sends link or unlink changes and replaces the account list from the
 * response. Each derived value recomputes whenever _snsModel is set, falling back to string
 * resources when the model or a field is null.
 */
package com.torronor.majica.ui.main.snsconnection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.SnsBanner
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.domain.pojo.SnsModel
import me.prilarel.domain.pojo.SnsNote

class SnsConnectionViewModel(val pdlInteractor: PdlInteractor) : BaseApiViewModel() {

    /**
     * Set false when the fetch starts and true once it ends, whether it succeeded or failed.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingStateData: LiveData<Boolean> = _loadingState

    private val _snsModel = MutableLiveData<SnsModel>()

    val snsBanner: LiveData<SnsBanner?> = _snsModel.map { it?.banner }
    val title: LiveData<String> = _snsModel.map { it?.title ?: resourceUtil.getString(R.string.sns_connection_default_title) }
    val explainText: LiveData<String> = _snsModel.map { it?.content ?: resourceUtil.getString(R.string.sns_connection_default_explain_text) }
    val note: LiveData<SnsNote?> = _snsModel.map { it?.note }

    /**
     * A flag of true with type "image" gives (IMAGE, thumbnailUrl). A flag of true with any other
     * type gives (TEXT, message). No banner, or a flag of false or null, gives (NONE, "").
     */
    val bannerContent: LiveData<Pair<BannerType, String>> = _snsModel.map {
      val snsBanner = it?.banner ?: return@map Pair(BannerType.NONE, "")
      return@map buildBannerContent(snsBanner.displayFlg, snsBanner)
    }

    private val _snsInfoList = MutableLiveData<List<SnsInfo>>()
    val snsInfoListData: LiveData<List<SnsInfo>> = _snsInfoList

    private fun buildBannerContent(
      displayFlg: Boolean?,
      banner: SnsBanner
    ): Pair<BannerType, String> {
      return if (displayFlg != true) {
        Pair(BannerType.NONE, "")
      } else if (banner.type == "image") {
        Pair(BannerType.IMAGE, banner.thumbnailUrl ?: "")
      } else {
        Pair(BannerType.TEXT, banner.message ?: "")
      }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Skips the request when a model is already held, so a recreated view reuses the loaded
        // data.
        if (_snsModel.value == null) {
            loadSnsInformation()
        }
    }

    private fun loadSnsInformation() {
        _loadingState.value = false


        // On success the model is always replaced, but the account list is replaced only when
        // snsInfo is non-null.
        val observable = pdlInteractor.snsInformation
        callAnotherApi(observable, onError = {
            _loadingState.value = true
        }, onValueSuccess = {
            _loadingState.value = true
          _snsModel.value = it.result.snsModel
          it.result.snsInfo?.let {
            _snsInfoList.value = it
          }
        })
    }

    fun updateSnsInfo(
        snsId: Int,
        deleteFlag: Int,
        noProcess: Int,
        email: String? = null,
        uid: String? = null,
        accessToken: String? = null,
        accessTokenSecret: String? = null,
        code: String? = null
    ) {
        // The Ints are sent as strings, and the optional credentials are passed positionally in
        // SnsParams' own order.
        val param = SnsParams(snsId.toString(), deleteFlag.toString(), noProcess.toString(), uid, accessToken, code, accessTokenSecret, email)
        val observable = pdlInteractor.getSnsInfo(param)
        // Only the first result's snsInfos is read, so no result or a null list leaves
        // _snsInfoList unchanged.
        callAnotherApi(
            observable,
            aaScreenName = "snslink_errorpu",
            onValueSuccess = {
            val dataList = it.results.firstOrNull()?.snsInfos
            dataList?.let {
              // Leave the list unchanged when the updated entry is flagged with noProcess == 1
              if (dataList.any { info -> info.snsId.toString() == param.snsId && info.noProcess == 1 }) {
                return@let
              }
              _snsInfoList.value = dataList
            }
        })
    }
}
