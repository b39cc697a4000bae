package com.torronor.majica.features.security.sms

import com.torronor.majica.domain2.model.caution.NoteDetail

/** A caution note as the security screens show it. */
fun NoteDetail.toNoteDetailUI(): NoteDetailUI =
    NoteDetailUI(
        title = title,
        description = description,
        links = links?.map { LinkUI(replaceKey = it.replaceKey, caption = it.caption, url = it.url) }
    )
