package resultutil

import com.github.michaelbull.result.Ok

/** The one success without a value, shared by every step that has nothing to return. */
val UNIT_RESULT = Ok(Unit)
