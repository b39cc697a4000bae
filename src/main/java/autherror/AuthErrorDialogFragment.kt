package autherror

/** The popup shown when the server rejects the session; it leads back to sign-in. */
typealias AuthErrorDialogFragment = app.authpopup.AuthErrorPopupFragment
