package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow

// Opens the gender dialog and hands back the flow of its result.
internal suspend fun MemberInfoFragment.collectGenderDialog(): Flow<Gender?> {
    // A null emission means the dialog was cancelled without a choice.
    return this.showGenderDialog()
}
