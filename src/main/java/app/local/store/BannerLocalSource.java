package app.local.store;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.BannerData;

import java.util.List;

/**
 * insertBanner may fail with any AppError, but saveBanners only with
 * AppError.LocalStorageException.
 */
public interface BannerLocalSource {
    Object insertBanner(BannerData bannerData, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<kotlin.Unit, ? extends AppError>> continuation);

    Object saveBanners(List<BannerData> list, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends List<BannerData>, ? extends AppError.LocalStorageException>> continuation);
}
