package app.validation

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState

/** The validation errors of a form, read when called (a field's errors event carries one). */
typealias ValidationErrors = () -> Set<MemberInfoUiState.MemberInfoValidationError>
