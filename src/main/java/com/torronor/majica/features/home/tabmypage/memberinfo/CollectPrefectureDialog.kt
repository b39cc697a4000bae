package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow

// Opens the prefecture dialog and hands back the flow of its result.
internal suspend fun MemberInfoFragment.collectPrefectureDialog(): Flow<String?> {
    // A null emission means no prefecture was picked.
    return this.showPrefectureDialog()
}
