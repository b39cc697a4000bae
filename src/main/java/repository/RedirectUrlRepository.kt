package repository

import com.torronor.majica.domain.model.AppError
import result.Result2

/** The URL a link redirects to. */
interface RedirectUrlRepository {
    suspend fun getRedirectUrl(url: String): Result2<String, AppError.ApiException>
}
