package app.ui.listeners

import android.text.method.PasswordTransformationMethod

/**
 * Shows a password field's text masked, each character as a dot.
 */
class MaskedPasswordTransformation : PasswordTransformationMethod()
