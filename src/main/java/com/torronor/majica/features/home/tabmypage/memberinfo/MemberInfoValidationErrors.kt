package com.torronor.majica.features.home.tabmypage.memberinfo

/** The validation errors of the member information form. */
typealias MemberInfoValidationErrors = Set<MemberInfoUiState.MemberInfoValidationError>
