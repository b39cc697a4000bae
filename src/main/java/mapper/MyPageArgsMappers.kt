/*
 * Extensions that let callers write profile.toProfileArgs() instead of calling AppUtils directly;
 * each adds no logic of its own, so any change to what the arguments carry belongs in AppUtils.
 */
package mapper

import app.changeemail.AppUtils
import com.torronor.majica.domain2.model.mypage.Profile
import com.torronor.majica.domain2.model.mypage.Sns
import com.torronor.majica.domain2.model.mypage.SnsInfo
import com.torronor.majica.domain2.model.mypage.SubCategory
import com.torronor.majica.navigator.args.ProfileArgs
import com.torronor.majica.navigator.args.SnsArgs
import com.torronor.majica.navigator.args.SnsInfoArgs
import com.torronor.majica.navigator.args.SubCategoryArgs

/** My page information as navigation arguments (over the mappers in AppUtils). */
fun SubCategory.toSubCategoryArgs(): SubCategoryArgs = AppUtils.toSubCategoryArgs(this)

fun Profile.toProfileArgs(): ProfileArgs = AppUtils.toProfileArgs(this)

fun Sns.toSnsArgs(): SnsArgs = AppUtils.toSnsArgs(this)

/**
 * SnsInfo and Sns are mapped separately, each through its own AppUtils method.
 */
fun SnsInfo.toSnsInfoArgs(): SnsInfoArgs = AppUtils.toSnsInfoArgs(this)
