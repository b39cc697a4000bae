package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import com.torronor.majica.domain.model.Prefecture
import result.Result2

/** The prefectures of an area, from the locally kept list. */
interface AreaRepository {
    suspend fun getPrefecturesByArea(area: Area): Result2<List<Prefecture>, AppError>
}
