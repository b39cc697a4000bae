package app.local.store

import com.torronor.majica.datalocal.model.PrefectureLocal
import com.torronor.majica.domain.model.AppError
import result.Result2

/** The prefectures with their areas, from the list the app ships. */
interface PrefectureLocalDataSource {
    suspend fun prefectureLocalData(): Result2<List<PrefectureLocal>?, AppError.LocalStorageException>
}
