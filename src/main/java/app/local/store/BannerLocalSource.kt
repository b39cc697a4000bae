/*
 * Local banner storage: insertBanner stores one banner, and saveBanners takes a whole list,
 * possibly null, and returns a list or a storage error.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.BannerData

interface BannerLocalSource {
    suspend fun insertBanner(data: BannerData): Result<Unit, AppError>

    suspend fun saveBanners(bannerDataList: List<BannerData>?): Result<List<BannerData>, AppError.LocalStorageException>
}
