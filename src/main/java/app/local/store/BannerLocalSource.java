package app.local.store;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.BannerData;

import java.util.List;

/**
 * insertBanner may fail with any AppError, but saveBanners only with
 * AppError.LocalStorageException.
 */
public interface BannerLocalSource {
    Object insertBanner(BannerData bannerData, fk.c<? super fb.c<bk.f_2, ? extends AppError>> continuation);

    Object saveBanners(List<BannerData> list, fk.c<? super fb.c<? extends List<BannerData>, ? extends AppError.LocalStorageException>> continuation);
}
