package mapper

import com.torronor.majica.features.security.sms.LinkUI
import com.torronor.majica.features.security.sms.NoteDetailUI
import com.torronor.majica.navigator.args.LinkArg
import com.torronor.majica.navigator.args.NoteDetailArgs

/** The note of a security screen as the next screen's navigation argument. */
fun NoteDetailUI.toNoteDetailArgs(): NoteDetailArgs =
    NoteDetailArgs(
        title = title,
        description = description,
        links = links?.map { it.toLinkArg() }
    )

private fun LinkUI.toLinkArg(): LinkArg =
    LinkArg(replaceKey = replaceKey, caption = caption, url = url)
